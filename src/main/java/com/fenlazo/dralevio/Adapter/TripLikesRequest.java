/*
 * A Volley GET request for trip likes that passes the raw response text to its listener and sends
 * a bearer token. The three constructors differ only in the listener type they accept, and all of
 * them use GET.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

public final class TripLikesRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, and the token is read from the stored "apiToken" key at
        // that moment, so the header carries whatever token is stored when Volley asks for
        // headers, as "Bearer " followed by that token.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        headers.put("Authorization", builder
                .append("Bearer ")
                .append(MyApplication
                        .sharedPreferences
                        .getKey("apiToken"))
                .toString());
        return headers;
    }

    public TripLikesRequest(String url, TripLikesResponseListener responseListener, TripLikesErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    public TripLikesRequest(String url, TripLikesListener2 listener, TripLikesErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    public TripLikesRequest(String url, TripLikesResponseListener2 responseListener, TripLikesErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }
}
