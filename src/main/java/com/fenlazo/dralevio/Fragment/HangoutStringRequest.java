/*
 * Sends the hangout list GET as a Volley string request with JSON accept and bearer authorization
 * headers. The token is read from stored preferences each time Volley asks for headers, not when
 * the request is built.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutStringRequest extends StringRequest {
    public HangoutStringRequest(String url, HangoutResponseListener2 listener, HangoutErrorListener4 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
