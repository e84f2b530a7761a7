package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request that attaches the stored API token as a Bearer Authorization header.
 */
public final class BearerTokenStringRequest extends StringRequest {
    public BearerTokenStringRequest(String url,
                                    TrendingUsersResponseListener trendingUsersResponseListener,
                                    UsersErrorListener usersErrorListener) {
        super(Request.Method.GET, url, trendingUsersResponseListener, usersErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The token is read each time headers are requested, so a token saved after construction
        // is still sent.
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));

        return params;
    }
}
