/*
 * A Volley POST request that sends a memory id and an action to the memory like/unlike endpoint
 * with a bearer token. The raw string reply goes to the given listener and any failure goes to the
 * error listener.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest extends StringRequest {



    public final int memoryId;
    public final String action;


    public MemoryLikeRequest(Response.Listener<String> st, Response.ErrorListener errorListener, int memoryId, String action) {
        super(Method.POST,
                "https://www.journeyfeed.example/api/user/memory-like-unlike",
                st,
                errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }


    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The token is read again on each call; if none is stored, string concatenation gives the
        // header value "Bearer null".
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", null));
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Volley form-encodes these params as the POST body. The int id becomes its decimal text,
        // so 42 is sent as "42".
        map.put("memory_id", memoryId+"");
        map.put("action", action);
        return map;
    }
}
