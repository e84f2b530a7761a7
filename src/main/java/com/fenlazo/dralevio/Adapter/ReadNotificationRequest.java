package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated GET. The bearer token is read from
 * preferences each time headers are built, so a changed token is picked up on retry.
 */
public final class ReadNotificationRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder token = new StringBuilder("Bearer ");
        token.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", token.toString());
        return headers;
    }

    public ReadNotificationRequest(String url, ReadNotificationListener readNotificationListener, ReadNotificationErrorListener readNotificationErrorListener) {
        // The casts are needed because ReadNotificationListener implements the raw
        // Response.Listener type.
        super(Request.Method.GET, url, (Response.Listener<String>) readNotificationListener, (Response.ErrorListener) readNotificationErrorListener);
    }
}
