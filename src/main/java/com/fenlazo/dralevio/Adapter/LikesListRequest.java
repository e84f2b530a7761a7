/*
 * GET request for one page of a trip's likes, whose body goes to LikesListResponseListener. Each
 * send attaches an Authorization header of "Bearer " plus the apiToken value read from shared
 * preferences at that moment.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class LikesListRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        StringBuilder builder = new StringBuilder();

        params.put("Authorization", builder.append("Bearer ").append(MyApplication.sharedPreferences.getKey("apiToken")).toString());
        return params;
    }

    public LikesListRequest(String url, LikesListResponseListener listener, LikesListErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);

    }
}
