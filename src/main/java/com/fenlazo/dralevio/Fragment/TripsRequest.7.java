package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripsRequest extends StringRequest {
    public TripsRequest(String url, TripsResponseListener tripsResponseListener, TripsErrorListener tripsErrorListener) {
        super(Method.GET, url, tripsResponseListener, tripsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // The stored API token is sent as a Bearer header and is read again each time the headers
        // are built.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
