/*
 * Builds the GET request for one page of customizable trips. It passes the response body as a
 * String to TripsResponseListener4 and failures to TripsErrorListener3. getHeaders attaches a
 * bearer token taken from shared preferences.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CustomTripsRequest extends StringRequest {


    public CustomTripsRequest(String url, TripsResponseListener4 tripsResponseListener, TripsErrorListener3 tripsErrorListener) {
        super(Request.Method.GET, url, tripsResponseListener, tripsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        String key = MyApplication.sharedPreferences.getKey("apiToken");
        hashMap.put("Authorization", "Bearer " + key);
        return hashMap;
    }
}
