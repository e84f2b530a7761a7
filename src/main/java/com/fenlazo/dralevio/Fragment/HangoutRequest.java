/*
 * Builds a Volley string GET for hangout data and adds JSON Accept and bearer-token headers to
 * each request, whichever constructor built it. Each constructor binds a URL to one pair of
 * listener types. The constructor without a URL always uses a fixed hangout list endpoint.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;

public final class HangoutRequest extends StringRequest {
    public HangoutRequest(String url, HangoutResponseListener regListener, HangoutErrorListener error) {
        super(Method.GET, url, regListener, error);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The map is built on every call, so the token is read from shared preferences each time
        // Volley asks for headers, including on a retry.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }


    public HangoutRequest(HangoutResponseListener3 responseListener, HangoutErrorListener5 errorListener) {
        super(Request.Method.GET, "https://www.travelapp.example/api/hangout/list",
                (Response.Listener) responseListener, (Response.ErrorListener) errorListener);
    }

    public HangoutRequest(String url, HangoutResponseListener4 hangoutResponseListener, HangoutErrorListener6 hangoutErrorListener) {
        super(Method.GET, url, hangoutResponseListener, hangoutErrorListener);
    }
}
