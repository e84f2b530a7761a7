/*
 * Builds the POST that likes or unlikes a memory. The constructor takes the response and error
 * listeners plus the memory id and action, and Volley calls getParams and getHeaders when it sends
 * the request.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley POST that sends memory_id and action as form parameters to the like/unlike
 * endpoint.
 */
public final class MemoryLikeRequest2 extends StringRequest {

    public final int memoryId;
    public final String action;

    public MemoryLikeRequest2(MemoryLikeResponseListener2 listener,
                              MemoryLikeErrorListener2 errorListener,int memioryId,String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memioryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getParams() {
        String string = "";
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb1 = new StringBuilder();
        // The int id becomes its decimal text, so 42 is sent as "42".
        params.put("memory_id", sb1.append(memoryId).append(string).toString());
        params.put("action", action);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = sb.append("Bearer ");
        // The builder already holds "Bearer " and is passed with the apiToken preference key and
        // the Authorization header name. The header map built above is the one returned.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb1, headers, "Authorization");
        return headers;
    }

}
