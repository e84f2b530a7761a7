package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

final class TripsRequest extends StringRequest {
    TripsRequest(String URL, TripsResponseListener fragmentResonseListener, TripsErrorListener fragmenterrorListener) {
        super(Request.Method.GET, URL, fragmentResonseListener, fragmenterrorListener);
    }

    /**
     * Headers are built on each call, so the Bearer token is read from preferences when the
     * request is sent, not when it is created.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", token);
        return headers;
    }
}
