/*
 * Volley GET whose string body goes to FriendsResponseListener and whose failures go to
 * FriendsErrorListener, with a bearer token header built on each send.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendsRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {

        final HashMap<String, String> headerMap = new HashMap<>();


        // The token is read from shared preferences every time; with none stored, the header value
        // is "Bearer null".
        headerMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", null));

        return headerMap;
    }

    public FriendsRequest(String url, FriendsResponseListener myFriendsResponseListener, FriendsErrorListener myFriendsErrorListener) {
        super(Request.Method.GET, url, myFriendsResponseListener, myFriendsErrorListener);
    }
}
