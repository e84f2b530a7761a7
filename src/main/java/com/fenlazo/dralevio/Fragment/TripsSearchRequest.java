/*
 * Volley GET string request for the trip search. It sends an Accept header asking for JSON and a
 * Bearer Authorization header built from the "apiToken" value in MyApplication's shared
 * preferences.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripsSearchRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        Map<String,String> params = new HashMap<>();
        params.put("Accept", "application/json");
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        SharedPreferences sharedPreferences = MyApplication.sharedPreferences;
        // The headers are rebuilt on every call, so each request carries whatever token is stored
        // at that moment.
        stringBuilder.append(sharedPreferences.getString("apiToken", ""));
        params.put("Authorization", stringBuilder.toString());
        return params;
    }

    public TripsSearchRequest(String url, TripsResponseListener9 listener, TripsErrorListener8 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
