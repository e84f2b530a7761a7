/*
 * Volley string GET request for the fellow-traveller feed that sends the stored apiToken
 * preference as a Bearer Authorization header, building a new header map on each getHeaders call,
 * and passes the raw body to the response listener.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FellowTravellersRequest extends StringRequest {
    public FellowTravellersRequest(String url, FellowTravellersResponseListener responseListener, FellowTravellersErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }
}
