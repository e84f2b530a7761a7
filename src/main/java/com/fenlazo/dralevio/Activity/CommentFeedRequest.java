/*
 * GET request for the comment feed. Its headers ask for JSON and carry the saved API token as a
 * Bearer authorization, and replies and errors go to the two comment-feed listeners.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CommentFeedRequest extends StringRequest {
    public CommentFeedRequest(String url, CommentFeedResponseListener commentFeedResponseListener, CommentFeedErrorListener commentFeedErrorListener) {
        super(com.android.volley.Request.Method.GET, url, commentFeedResponseListener, commentFeedErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        StringBuilder authorization = new StringBuilder("Bearer ");
        // The token is read from shared preferences each time headers are built, so the latest
        // stored value is sent.
        authorization.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headerMap.put("Authorization", authorization.toString());
        return headerMap;
    }
}
