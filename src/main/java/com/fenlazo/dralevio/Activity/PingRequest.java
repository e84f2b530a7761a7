/*
 * Builds the GET string request for one ping, wired to the ping response and error listeners.
 * Volley asks for the headers when it sends the request, so the bearer token is read from shared
 * preferences then rather than when the request is built.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class PingRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");

        String token = MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", "Bearer "+token);
        return headers;
    }

    public PingRequest(String url, PingResponseListener pingResponseListener, PingErrorListener pingErrorListener) {
        super(Request.Method.GET, url, pingResponseListener, pingErrorListener);
    }

}
