/*
 * Builds the GET request that fetches one muse for a comment push. The reply goes to
 * MuseCommentResponseListener and a failure goes to MuseCommentErrorListener.
 */
package com.fenlazo.dralevio.Firebase;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET with the same headers as MuseShowRequest; the bearer token is read from
 * preferences whenever headers are built.
 */
public final class MuseCommentRequest extends StringRequest {

    public MuseCommentRequest(String url, MuseCommentResponseListener museCommentResponseListener, MuseCommentErrorListener museCommentErrorListener) {
        super(Request.Method.GET, url, museCommentResponseListener, museCommentErrorListener);
    }

    /**
     * Returns a new map on every call, with an Accept header for JSON and an Authorization header
     * of Bearer followed by the stored apiToken value.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder bearer = new StringBuilder("Bearer ");
        bearer.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", bearer.toString());
        return headers;
    }
}
