/*
 * Volley POST request that likes or unlikes a memory. It sends the memory id and action as form
 * parameters and the stored API token as a bearer header. The response goes to the listener passed
 * in, and errors go to the error listener.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest3 extends StringRequest {
    public final int memoryId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The token is read each time headers are built, so a token saved after construction is
        // still used.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        StringBuilder sb = new StringBuilder();
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as decimal text; for example, 42 becomes "42".
        params.put("memory_id", sb.append(this.memoryId).append("").toString());
        params.put("action", this.action);
        return params;
    }

    public MemoryLikeRequest3(MemoryLikeResponseListener listener, VolleyErrorListener2 errorListener, int memoryId, String action) {
        super(Request.Method.POST, "https://api.service.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }
}
