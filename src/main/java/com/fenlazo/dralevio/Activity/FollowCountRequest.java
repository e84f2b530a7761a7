/*
 * Volley GET whose URL comes from the caller; getTripCount3 passes the follower-totals address,
 * sends the reply to FollowCountListener and sends failures to FollowCountErrorListener.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated GET. The stored API token is sent as the bearer token.
 */
public final class FollowCountRequest extends StringRequest {

    public FollowCountRequest(String url, FollowCountListener listener, FollowCountErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    /**
     * A fresh map is built on every call, so a token saved after construction is used on the next
     * send or retry.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headerMap;
    }
}
