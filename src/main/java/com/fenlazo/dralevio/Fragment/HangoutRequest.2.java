package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET (method 0) to the fixed hangout list URL. It asks for JSON and sends the bearer token, read
 * from preferences each time headers are built.
 */
public final class HangoutRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

    public HangoutRequest(HangoutResponseListener responseListener, HangoutErrorListener errorListener) {
        super(0, "https://www.travelapp.example/api/hangout/list",
                (Response.Listener) responseListener, (Response.ErrorListener) errorListener);
    }
}
