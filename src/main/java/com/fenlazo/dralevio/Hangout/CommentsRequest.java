/*
 * Builds the GET request for the comment list and sends JSON-accept and bearer-token headers with
 * it; its response and error go to the two comment listeners, which are both tied to
 * HangoutCommentActivity.
 */
package com.fenlazo.dralevio.Hangout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CommentsRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The token is read from stored preferences when Volley builds the headers, not when the
        // request is constructed.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

    public CommentsRequest(String url, CommentsResponseListener commentsResponseListener, CommentsErrorListener commentsErrorListener) {
        super(Request.Method.GET, url, commentsResponseListener, commentsErrorListener);
    }
}
