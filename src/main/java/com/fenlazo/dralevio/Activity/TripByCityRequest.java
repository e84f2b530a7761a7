/*
 * Volley string GET request for trips by city; getHeaders builds a new map on each call, carrying
 * the stored apiToken preference as a Bearer Authorization header.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripByCityRequest extends StringRequest {
    public TripByCityRequest(String url, TripByCityResponseListener responseListener, TripByCityErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }
}
