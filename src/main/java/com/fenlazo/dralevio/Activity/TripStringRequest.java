/*
 * Sends the trip GET through Volley with a bearer Authorization header. getHeaders reads apiToken
 * from shared preferences each time Volley asks for the headers, so a token saved before sending
 * is used even if the request was already built.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

final class TripStringRequest extends StringRequest {
    TripStringRequest(String url, TripResponseListener tripResponseListener, TripErrorListener tripErrorListener) {
        super(Method.GET, url, tripResponseListener, tripErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String apiToken = MyApplication.sharedPreferences.getString("apiToken", "");
        headers.put("Authorization", "Bearer " + apiToken);
        return headers;
    }
}
