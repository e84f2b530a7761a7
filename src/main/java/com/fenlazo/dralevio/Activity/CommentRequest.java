/*
 * Sends the GET for a trip's comments, with CommentResponseListener and CommentErrorListener as
 * its callbacks, and adds a JSON Accept header and a bearer-token header.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CommentRequest extends StringRequest {
    public CommentRequest(String URL, CommentResponseListener commentResponseListener, CommentErrorListener commentErrorListener) {
        super(Request.Method.GET,URL,commentResponseListener,commentErrorListener);
    }
    @Override
    public final Map<String, String> getHeaders() {

        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        // The token is read from shared preferences when Volley asks for the headers, not when the
        // request is built, so a token saved in between is the one sent.
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));

        return params;
    }
}
