/*
 * Volley GET request for one page of cities, delivered as a raw string to CitiesResponseListener.
 * getHeaders builds a new map on each call, asking for JSON with an Accept header and sending the
 * apiToken preference, read at that moment, as a Bearer Authorization header.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CitiesRequest extends StringRequest {
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        requestHeaders.put("Authorization", sb.toString());
        return requestHeaders;
    }

    public CitiesRequest(String url, CitiesResponseListener listener, CitiesErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
