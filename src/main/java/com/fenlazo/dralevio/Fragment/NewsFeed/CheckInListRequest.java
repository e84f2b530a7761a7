/*
 * Builds the authenticated POST that asks for nearby coupons. Volley calls getParams for the form
 * body and getHeaders for the headers. The body holds the saved latitude and longitude, a fixed
 * distance of "100" and type "coupon". The headers add a JSON Accept header and a bearer token.
 * Replies go to CouponListResponseListener, which fills the fragment's offer list.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * CheckInListRequest is a volley request for the check-in list
 */
public final class CheckInListRequest extends StringRequest {

    public CheckInListRequest(CouponListResponseListener successListener, EmptyCouponErrorListener errorListener) {
        super(Method.POST, "https://www.travelfeed.example/api/user/check-in-list", successListener,errorListener );

    }

    @Override
    public Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<>();

        // Coordinates are read from saved preferences each time Volley builds the body, under keys
        // named differently from the home data request.
        params.put("latitude", MyApplication.sharedPreferences.getKey("current_lat"));
        params.put("longitude", MyApplication.sharedPreferences.getKey("current_lng"));
        params.put("distance", "100");

        params.put("type", "coupon");

        params.toString();

        return params;
    }

    @Override
    public Map<String, String> getHeaders()
    {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

}
