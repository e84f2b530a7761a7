/*
 * Authenticated POST for the home data. The form body carries the saved latitude and longitude as
 * "lat" and "lng" with a fixed distance of "100". The headers add JSON Accept and a bearer token.
 * Its reply goes to HomeDataResponseListener, which fills the explore screen.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * PostListRequest is a volley request for getting the post list
 */
public final class PostListRequest extends StringRequest {

    public PostListRequest(HomeDataResponseListener successListener, HomeDataErrorListener errorListener) {
        super(Method.POST, "https://www.travelfeed.example/api/user/postList", successListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        // The keys differ from the coupon request, which sends "latitude" and "longitude".
        params.put("lat", MyApplication.sharedPreferences.getKey("current_lat"));
        params.put("lng", MyApplication.sharedPreferences.getKey("current_lng"));
        params.put("distance", "100");

        params.toString();

        return params;

    }

    @Override
    public Map<String, String> getHeaders() {

        final Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;

    }

}
