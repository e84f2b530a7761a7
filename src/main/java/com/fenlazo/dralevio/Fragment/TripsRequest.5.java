package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for one page of trips. The URL is built by the caller.
 */
public final class TripsRequest extends StringRequest {
    public TripsRequest(String url, TripsResponseListener responseListener, TripsErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read from preferences each time headers are built, so the current stored
        // value is always sent.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
