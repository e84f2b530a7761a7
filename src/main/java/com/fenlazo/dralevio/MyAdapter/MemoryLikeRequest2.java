/*
 * A Volley string request that sends a like or unlike for one memory. The memory id and action are
 * fixed in the constructor and read back when Volley builds the request through getHeaders and
 * getParams. The reply goes to the trip timeline listeners passed in.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class MemoryLikeRequest2 extends StringRequest {
    public final int memoryId;
    public final String action;

    public MemoryLikeRequest2(LikeTripResponseListener2 responseListener, TripTimeLineVolleyErrorListener errorListener, int memoryId, String action) {
        // A POST, so the map from getParams is sent as the form body.
        super(Request.Method.POST, "https://www.journeys.example/api/user/memory-like-unlike", responseListener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // The map starts with Accept set to JSON. The "Bearer " builder, the stored "apiToken"
        // preference key, the same map and the "Authorization" key are then passed to a helper.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The int id is put as text under "memory_id" through the helper, and the action is sent
        // exactly as given.
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", params, "memory_id");
        params.put("action", this.action);
        return params;
    }
}
