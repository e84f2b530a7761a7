/*
 * GET string request for unspecified-trip likes pages that adds an Authorization header.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class UnspecifiedLikesRequest extends StringRequest{


     public UnspecifiedLikesRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }



    @Override
    public final Map<String, String> getHeaders() {
        // Rebuilt on every call, reading the stored "apiToken" each time and prefixing it with
        // "Bearer ".
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
