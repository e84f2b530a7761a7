package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request sending the stored API token as a bearer token. The header is rebuilt for each
 * request, so it uses the token stored at send time.
 */
public final class TripsRequest extends StringRequest {
    public TripsRequest(String requestUrl, TripsResponseListener tripsResponseListener, TripsErrorListener tripsErrorListener) {
        super(Request.Method.GET, requestUrl, tripsResponseListener, tripsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> HeaderMap = new HashMap<>();
        HeaderMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return HeaderMap;
    }
}
