package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request (method 0) that sends the stored API token as a bearer header.
 */
public final class TripsRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder builder = new StringBuilder("Bearer ");
        // The token is read each time headers are built, so a changed token takes effect on the
        // next request, e.g. "Bearer <token>".
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", builder.toString());
        return hashMap;
    }

    public TripsRequest(String str, TripsResponseListener tripsResponseListener, TripsErrorListener tripsErrorListener) {
        super(0, str, tripsResponseListener, tripsErrorListener);
    }
}
