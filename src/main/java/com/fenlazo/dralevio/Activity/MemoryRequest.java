/*
 * A GET request for a memory, answered as a plain string, that sends the stored API token as a
 * bearer Authorization header. Both constructors share that header.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryRequest extends StringRequest {

    public MemoryRequest(MemoryResponseListener memoryListener, MemoryErrorListener errorListener) {
        super(Request.Method.GET, "https://www.journeys.example/api/user/single-memory-v3", memoryListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The header map is built on every call from the "apiToken" preference, and Authorization
        // is the only header sent.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }

    /**
     * This constructor lets the caller choose the URL and pairs it with MemoryResponseListener3;
     * the bearer header from getHeaders still applies.
     */
    public MemoryRequest(String url, MemoryResponseListener3 responseListener, MemoryErrorListener errorListener) {
        super(Method.GET,url,responseListener,errorListener);

    }
}
