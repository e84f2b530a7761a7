package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryRequest extends StringRequest {
    public MemoryRequest(String url, MemoryResponseListener responseListener, MemoryErrorListener errorListener) {
        super(Method.GET,url,responseListener,errorListener);

    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " +
                MyApplication.sharedPreferences.getKey("apiToken"));
        return params;
    }
}
