package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripsRequest extends StringRequest {
    public TripsRequest(String url, TripsResponseListener tripsResponseListener, TripsErrorListener tripsErrorListener) {
        super(Method.GET, url, tripsResponseListener, tripsErrorListener);
    }


    /**
     * Built on every call, so each attempt, the retry included, sends the apiToken stored at that
     * moment as a Bearer header.
     */
    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<String, String>();
        String auth = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", auth);
        return headers;
    }
}
