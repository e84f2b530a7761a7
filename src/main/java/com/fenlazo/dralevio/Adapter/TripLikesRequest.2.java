package com.fenlazo.dralevio.Adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for the likes list. The bearer token header is added each time Volley asks for
 * headers.
 */
public final class TripLikesRequest extends StringRequest {
    public TripLikesRequest(String url, TripLikesListener listener, TripLikesErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }


    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Note the trailing space: the stored token is appended directly after "Bearer ".
        StringBuilder builder = new StringBuilder("Bearer ");
        // Adds the "Authorization" header built from the stored API token
        androidx.viewpager2.adapter.a_2.b(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");

        // A fresh map is built on every call, so the header reflects whatever token is stored when
        // the request is sent.
        return hashMap;
    }
}
