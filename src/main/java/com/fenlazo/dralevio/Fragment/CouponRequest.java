/*
 * Sends the coupon search as a Volley string POST to a fixed endpoint. Volley reads getParams when
 * it builds the body and getHeaders when it sends, so the stored location and token are read then,
 * not when the request is constructed. CouponResponseListener gets the body and
 * CouponErrorListener gets any failure.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Coupon search request. A POST, so getParams is sent as a form-encoded body.
 */
public final class CouponRequest extends StringRequest {
    private final String keyword;

    public CouponRequest(CouponResponseListener responseListener, CouponErrorListener errorListener, String keyword) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/coupon-list", responseListener, errorListener);
        this.keyword = keyword;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Latitude and longitude are the values stored under current_lat and current_lng in
        // MyApplication's preferences. The search radius is always 100.
        params.put("latitude", MyApplication.sharedPreferences.getKey("current_lat"));
        params.put("longitude", MyApplication.sharedPreferences.getKey("current_lng"));
        params.put("distance", "100");
        params.put("search_keyword", keyword);
        params.toString();
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The bearer token is the stored apiToken value.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
