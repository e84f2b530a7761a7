package com.fenlazo.dralevio.Adapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripLikesRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The header is built on every call, so a token saved later is still picked up.
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return params;
    }

    public TripLikesRequest(String url, TripLikesResponseListener responseListener, TripLikesErrorListener errorListener) {
        // Method 0 is Request.Method.GET.
        super(0, url, responseListener, errorListener);
    }
}
