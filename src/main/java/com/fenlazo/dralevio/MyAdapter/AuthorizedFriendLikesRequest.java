/*
 * Builds a GET string request whose body goes to a UserLikesResponseListener and whose failure
 * goes to a FriendLikesErrorListener, adding a bearer token.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedFriendLikesRequest extends StringRequest {
    public AuthorizedFriendLikesRequest(String url, UserLikesResponseListener listener, FriendLikesErrorListener errorListener) {

        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> param = new HashMap<>();

        // The stored token is looked up each time headers are requested, not fixed at
        // construction.
        param.put("Authorization", "" + "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));

        return param;
    }
}
