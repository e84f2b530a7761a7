package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET that returns the raw body as a String. Headers ask for JSON and send the stored API token as
 * a bearer token, read again for every request.
 */
public final class HangoutRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", sb.toString());
        MyApplication.sharedPreferences.getKey("apiToken");
        return headers;
    }

    public HangoutRequest(String url, HangoutResponseListener hangoutResponseListener, HangoutErrorListener hangoutErrorListener) {
        super(Method.GET, url, hangoutResponseListener, hangoutErrorListener);
    }
}
