/*
 * Builds a GET string request whose success goes to a FriendsListResponseListener and failure to a
 * FriendRetryErrorListener, carrying a bearer token header.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedFriendRetryRequest extends StringRequest {
    public AuthorizedFriendRetryRequest(String url, FriendsListResponseListener filterListener, FriendRetryErrorListener errorListener) {

        super(Method.GET, url, filterListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> param = new HashMap<>();

        // The token is read from shared preferences whenever headers are asked for, so a replaced
        // token applies afterwards.
        param.put("Authorization",  "" + "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));

        return param;
    }


}
