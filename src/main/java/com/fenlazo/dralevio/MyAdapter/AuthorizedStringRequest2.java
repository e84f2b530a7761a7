/*
 * GET string request that adds an Authorization bearer header and sends the response text to a
 * NestedUserListResponseListener3 and errors to a FriendFeedErrorListener2.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringRequest2 extends StringRequest {
    /**
     * Returns a new map holding only the Authorization header, built from the value stored under
     * apiToken each time Volley asks for headers, so a token that changes after construction is
     * still used.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return hashMap;
    }

    public AuthorizedStringRequest2(String url, NestedUserListResponseListener3 nestedUserListResponseListener3, FriendFeedErrorListener2 friendFeedErrorListener2) {
        // The URL is passed through unchanged.
        super(Request.Method.GET, url, nestedUserListResponseListener3, friendFeedErrorListener2);
    }
}
