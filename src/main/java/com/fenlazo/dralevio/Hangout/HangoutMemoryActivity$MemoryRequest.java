/*
 * Authenticated GET request for one page of hangout memories, which passes the raw response body
 * as a string to the response listener.
 */
package com.fenlazo.dralevio.Hangout;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutMemoryActivity$MemoryRequest extends StringRequest {
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        // Volley builds the headers when the request is sent, so a token saved to shared
        // preferences after the request was created still applies.
        String apiToken = MyApplication.sharedPreferences.getString("apiToken", "");
        String auth = "Bearer " + apiToken;
        params.put("Authorization", auth);
        return params;
    }

    public HangoutMemoryActivity$MemoryRequest(String url, HangoutMemoryActivity$MemoryResponseListener memoryResponseListener, HangoutMemoryActivity$MemoryErrorListener memoryErrorListener) {
        super(Method.GET, url, memoryResponseListener, memoryErrorListener);
    }
}
