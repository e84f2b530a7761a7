/*
 * Sends a GET request whose only header is a bearer token taken from stored preferences, and hands
 * the response string or error to the like-list listeners passed in.
 */
package com.fenlazo.dralevio.Hangout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {
    public AuthenticatedStringRequest(String url, ExperienceLikesResponseListener experienceLikesResponseListener, ExperienceLikesErrorListener errorListener) {
        super(Request.Method.GET,url,experienceLikesResponseListener,errorListener);
    }
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // The token is read each time Volley asks for headers, not when the request is built.
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return params;
    }
}
