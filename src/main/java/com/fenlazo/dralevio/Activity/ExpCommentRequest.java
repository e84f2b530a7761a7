/*
 * Sends the GET for an experience's comments with ExpCommentResponseListener and
 * ExpCommentErrorListener as callbacks; it differs from CommentRequest only in its listener types.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExpCommentRequest extends StringRequest {
    public ExpCommentRequest(String URL, ExpCommentResponseListener expCommentResponseListener, ExpCommentErrorListener expCommentErrorListener) {
        super(Request.Method.GET,URL,expCommentResponseListener,expCommentErrorListener);
    }
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The stored token is read each time Volley asks for headers, not when the request is
        // built.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }
}
