/*
 * Volley GET request that returns the response body as a string and adds a bearer token header;
 * success goes to a NestedUserListResponseListener and failures to a FriendFeedErrorListener.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringRequest extends StringRequest {
    /**
     * Builds a new map on every call, so the token is read from stored preferences when Volley
     * asks for headers, not when the request is constructed.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return hashMap;
    }

    public AuthorizedStringRequest(String url, NestedUserListResponseListener users, FriendFeedErrorListener errorListener) {
        super(Request.Method.GET, url, users, errorListener);
    }
}
