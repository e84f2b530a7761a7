package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request (method 0). The bearer token is read from preferences when the headers are built,
 * not at construction.
 */
public final class AudioLikesRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

    public AudioLikesRequest(String url, AudioLikesResponseListener listener, AudioLikesErrorListener errorListener) {
        super(0, url, listener, errorListener);
    }
}
