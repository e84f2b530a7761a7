/*
 * Volley GET string request whose headers carry a bearer token; the two constructors differ only
 * in how the listener parameter types are declared.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;

public final class ImagesLikesRequest extends StringRequest {
    public ImagesLikesRequest(String url, ImagesLikesResponseListener responseListener, ImagesLikesErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }


     public ImagesLikesRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
