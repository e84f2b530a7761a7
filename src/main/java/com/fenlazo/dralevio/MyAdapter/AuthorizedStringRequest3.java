/*
 * Authorized GET string request whose text response goes to a NestedUserListResponseListener4 and
 * whose failures go to a NestedUserListErrorListener2.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringRequest3 extends StringRequest {
    /**
     * The header map is rebuilt on each call and holds just one entry, "Authorization" set to
     * "Bearer " plus the stored apiToken value, so the token is read at the moment headers are
     * needed rather than when the request is created.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return hashMap;
    }

    public AuthorizedStringRequest3(String url, NestedUserListResponseListener4 nestedUserListResponseListener4, NestedUserListErrorListener2 nestedUserListErrorListener2) {
        // The URL is passed through unchanged.
        super(Request.Method.GET, url, nestedUserListResponseListener4, nestedUserListErrorListener2);
    }
}
