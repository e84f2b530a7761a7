/*
 * Sends a GET for one page of the friends list and passes the reply to the given response and
 * error listeners. Each header request builds a fresh map carrying the stored API token as a
 * Bearer Authorization header.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendsRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return params;
    }

    public FriendsRequest(String url, FriendsResponseListener listener, FriendsErrorListener errorListener) {
        super(Request.Method.GET, url, (Response.Listener) listener, (Response.ErrorListener) errorListener);
    }
}
