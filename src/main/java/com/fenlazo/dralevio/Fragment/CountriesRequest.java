/*
 * A Volley GET request for the visited-countries list that returns the body as a string and sends
 * a JSON Accept header and a bearer-token header.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CountriesRequest extends StringRequest {
    public CountriesRequest(String requestUrl, CountriesResponseListener countriesResponseListener, CountriesErrorListener countriesErrorListener) {
        super(Request.Method.GET, requestUrl, countriesResponseListener, countriesErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> HeaderMap = new HashMap<>();
        HeaderMap.put("Accept", "application/json");
        HeaderMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return HeaderMap;
    }
}
