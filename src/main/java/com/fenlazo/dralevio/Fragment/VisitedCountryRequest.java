/*
 * A Volley string GET request for the visited-country endpoint. Its headers ask for JSON and carry
 * the stored API token.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class VisitedCountryRequest extends StringRequest {
    // Sends the stored API token as a bearer token
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so only these two headers are sent.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder bearer = new StringBuilder("Bearer ");
        bearer.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headers.put("Authorization", bearer.toString());
        return headers;
    }

    public VisitedCountryRequest(String url, VisitedCountryResponseListener visitedCountryResponseListener, VisitedCountryErrorListener visitedCountryErrorListener) {
        // The typed parameters tie this request to FriendCountryVisitedFragment's listeners.
        super(Method.GET, url, visitedCountryResponseListener, visitedCountryErrorListener);
    }
}
