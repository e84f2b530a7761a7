/*
 * Builds a GET string request for the given URL, sending success to a
 * UserLikesFilterResponseListener and failure to a FriendFeedErrorListener, with a bearer token
 * header added.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedFriendFeedRequest extends StringRequest {
    public AuthorizedFriendFeedRequest(String url, UserLikesFilterResponseListener filterListener, FriendFeedErrorListener errorListener) {

        super(Method.GET, url, filterListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> param = new HashMap<>();

        // Builds a fresh map holding only this header, with the token read from shared preferences
        // on each call.
        param.put("Authorization",  "" + "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));

        return param;
    }


}
