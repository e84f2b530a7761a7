/*
 * Builds a new header map on each getHeaders call, so the token stored at send time is used even
 * if it changed after the request was created. Success and failure go to the user-list response
 * and error listeners.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request that sends the stored API token as a bearer header.
 */
public final class UserListRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ MyApplication.sharedPreferences.getKey("apiToken") );
        return headers;
    }

    public UserListRequest(String url,UserListResponseListener responseListener, UserListErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }
}
