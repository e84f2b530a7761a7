/*
 * Authenticated GET whose string body is handed to ExploreUsersRawResponseListener and whose
 * failure goes to ExploreUsersRawErrorListener; only the headers are customised.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExploreUsersRawRequest extends StringRequest {

    /**
     * The map is created anew on every getHeaders call, so no header values are kept on the
     * request between calls.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // Sends the saved API token as a bearer Authorization header
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, hashMap, "Authorization");
        return hashMap;
    }

    /**
     * The url is sent unchanged; any query parameters must already be part of it.
     */
    public ExploreUsersRawRequest(String url, ExploreUsersRawResponseListener exploreUsersRawResponseListener, ExploreUsersRawErrorListener exploreUsersRawErrorListener) {
        super(Request.Method.GET, url, exploreUsersRawResponseListener, exploreUsersRawErrorListener);
    }
}
