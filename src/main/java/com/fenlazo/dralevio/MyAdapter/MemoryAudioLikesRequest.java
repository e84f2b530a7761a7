/*
 * Authorized GET request for one page of memory likes. The body is delivered as a string to a
 * MemoryAudioLikesResponseListener, and any failure goes to a MemoryAudioLikesErrorListener.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryAudioLikesRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken",
                new StringBuilder("Bearer "), headers, "Authorization");
        return headers;
    }

    public MemoryAudioLikesRequest(String url, MemoryAudioLikesResponseListener responseListener, MemoryAudioLikesErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }
}
