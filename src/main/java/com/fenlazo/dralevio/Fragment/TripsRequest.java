/*
 * A Volley GET request for trip lists that returns the body as a string and sends a bearer-token
 * Authorization header. Its constructors differ only in which response and error listener classes
 * they take. Each constructor passes its listeners straight to StringRequest, so every overload
 * sends the same header and gets the same string handling.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripsRequest extends StringRequest {
    public TripsRequest(String requestUrl, TripsResponseListener3 tripsResponseListener, TripsErrorListener tripsErrorListener) {
        super(Request.Method.GET, requestUrl, tripsResponseListener, tripsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> HeaderMap = new HashMap<>();
        HeaderMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return HeaderMap;
    }

    public TripsRequest(String url, TripsResponseListener5 tripsResponseListener, TripsErrorListener4 tripsErrorListener) {
        super(Method.GET, url, tripsResponseListener, tripsErrorListener);
    }

    public TripsRequest(String url, TripsResponseListener6 tripsResponseListener, TripsErrorListener5 tripsErrorListener) {
        super(Request.Method.GET, url, tripsResponseListener, tripsErrorListener);
    }

    /**
     * This constructor is package-private, so only classes in this package can build a request
     * with this listener pair.
     */
    TripsRequest(String URL, TripsResponseListener7 fragmentResonseListener, TripsErrorListener6 fragmenterrorListener) {
        super(Request.Method.GET, URL, fragmentResonseListener, fragmenterrorListener);
    }

    public TripsRequest(String url, TripsResponseListener8 responseListener, TripsErrorListener7 errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    public TripsRequest(String url, TripsResponseListener10 tripsResponseListener, TripsErrorListener9 tripsErrorListener) {
        super(Method.GET, url, tripsResponseListener, tripsErrorListener);
    }

    public TripsRequest(String url, TripsResponseListener11 tripsResponseListener, TripsErrorListener10 tripsErrorListener) {
        super(Method.GET, url, tripsResponseListener, tripsErrorListener);
    }
}
