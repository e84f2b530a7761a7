/*
 * Volley GET request for a page of the cube list, with the response and errors going to the given
 * listeners; every request sends a JSON Accept header and a bearer token.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedCubeRequest extends StringRequest {

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        // The token is read when the headers are built, not when the request is constructed, so a
        // token saved in between is still used.
        String token = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headerMap.put("Authorization", token);
        return headerMap;
    }

    public AuthenticatedCubeRequest(String url, CubeListListener listener, CubeListErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
