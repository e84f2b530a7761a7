package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated GET request. The bearer token is read from shared preferences each time Volley
 * asks for headers, not when the request is built.
 */
public final class AuthenticatedStringRequest extends StringRequest {
    public AuthenticatedStringRequest(String url,BeenThereUsersResponseListener bResponseListener, BeenThereUsersErrorListener bErrorListener) {
        super(Request.Method.GET, url, bResponseListener, bErrorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
