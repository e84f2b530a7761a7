/*
 * Volley GET request for one page of chat rows, delivered as a raw string to
 * ChatUsersResponseListener. getHeaders builds a new map on each call and sends the apiToken
 * preference, read at that moment, as a Bearer Authorization header, so a token saved later
 * applies to requests sent after it.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ChatUsersRequest extends StringRequest {
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headers.put("Authorization", sb.toString());
        return headers;
    }

    public ChatUsersRequest(String url, ChatUsersResponseListener listener, ChatUsersErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
