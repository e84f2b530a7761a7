package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET that returns the raw body. It sends only the bearer Authorization header, read from stored
 * preferences for every request, and unlike HangoutRequest it sets no Accept header.
 */
public final class TripsRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }

    public TripsRequest(String str, TripsResponseListener tripsResponseListener, TripsErrorListener tripsErrorListener) {
        super(Method.GET, str, tripsResponseListener, tripsErrorListener);
    }
}
