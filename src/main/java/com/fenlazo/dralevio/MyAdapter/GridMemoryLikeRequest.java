/*
 * Volley POST request that likes or unlikes one memory. The constructor fixes the endpoint and the
 * response and error listeners. Volley then calls getHeaders for an Accept: application/json
 * header and an Authorization header, and getParams for the form fields memory_id and action.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class GridMemoryLikeRequest extends StringRequest {
    public final String action;
    public final int memoryId;

    public GridMemoryLikeRequest(GridLikeResponseListener gridLikeResponseListener, GridTimeLineErrorListener gridTimeLineErrorListener, int memoryId, String action) {
        super(Request.Method.POST, "https://www.app-backend.example/api/user/memory-like-unlike", gridLikeResponseListener, gridTimeLineErrorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The Authorization value starts as "Bearer ", and the helper adds the token stored under
        // the apiToken preference key before putting it into the header map.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Volley's params map holds only strings, so memoryId goes in as text, next to the action
        // keyword passed to the constructor.
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
        hashMap.put("action", this.action);
        return hashMap;
    }
}
