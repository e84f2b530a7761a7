/*
 * Builds the GET request that fetches one memory, sending the stored API token as a bearer
 * Authorization header.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryRequest extends StringRequest {
    public MemoryRequest(String url, MemoryResponseListener2 listener, MemoryErrorListener errorListener) {
        super(Request.Method.GET, url,listener, errorListener);
    }

    /**
     * Volley calls this when it sends the request, so the token is read from shared preferences at
     * send time rather than when the request is constructed.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return params;
    }

}
