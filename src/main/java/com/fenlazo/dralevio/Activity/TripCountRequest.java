/*
 * Volley GET for a trip count URL supplied by the caller. It returns the body as a string and
 * sends a JSON Accept header plus a bearer Authorization header built from the stored token. The
 * second constructor takes other listener types but shares the same getHeaders.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class TripCountRequest extends StringRequest {

    public TripCountRequest(String url, TripCountResponseListener responseListener, TripCountErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The helper receives the preferences store, the "apiToken" key, a builder already holding
        // "Bearer ", the header map and the header name "Authorization".
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");

        return headers;
    }

    public TripCountRequest(String url, TripCountListener listener, TripCountErrorListener2 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
