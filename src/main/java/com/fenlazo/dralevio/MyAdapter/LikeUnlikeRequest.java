/*
 * Builds a Volley POST that likes or unlikes one memory. It sends the memory id and action as form
 * fields and the stored API token as a bearer header. Results go to the response and error
 * listeners given at construction.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class LikeUnlikeRequest extends StringRequest {
    private final int memoryId;
    private final String action;

    public LikeUnlikeRequest(TripLikeResponseListener2 responseListener, GridTripErrorListener errorListener, int memoryId, String action) {
        super(Method.POST, "https://www.app-host.example/api/user/memory-like-unlike", responseListener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        // The token is read each time headers are built; with no stored token the value becomes
        // "Bearer " followed by nothing.
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return params;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley form-encodes these fields into the POST body, with the int id sent as its decimal
        // string.
        params.put("memory_id", memoryId + "");
        params.put("action", action);
        return params;
    }
}
