/*
 * Sends a GET request for a string body and attaches a bearer Authorization header built from the
 * stored apiToken whenever Volley asks for the headers.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringRequest extends StringRequest {
    public AuthorizedStringRequest(String url, TripLikesListener tripLikesListener, TripLikesErrorListener tripLikesErrorListener) {
        super(Request.Method.GET, url, tripLikesListener, tripLikesErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token is read on each call rather than at construction, and the returned map carries
        // only this one header.
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return hashMap;
    }
}
