/*
 * Volley POST that likes or unlikes a memory. The constructor fixes the endpoint and callbacks.
 * Volley then calls getHeaders for the JSON Accept header and bearer token, and getParams for the
 * memory_id and action form fields.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest extends StringRequest {
    /**
     * Sent as the memory_id form field in decimal text, so 31 becomes "31".
     */
    private final int memoryId;

    /**
     * Sent unchanged as the action form field; no value is checked here.
     */
    private final String action;

    public MemoryLikeRequest(Response.Listener listener2,
                            Response.ErrorListener errorListener,
                            int memoryId,
                            String action) {
        // A POST, so getParams supplies the form body.
        super(Request.Method.POST, "https://www.journeys.example/api/user/memory-like-unlike", listener2, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        // The token is read from shared preferences whenever headers are built, so a token saved
        // after construction is still used.
        builder.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        header.put("Authorization", builder.toString());
        return header;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("memory_id", new StringBuilder().append(memoryId).append("").toString());
        params.put("action", action);
        return params;
    }
}
