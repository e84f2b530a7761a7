/*
 * Defines the GET string request used for trending pages, adding a JSON Accept header and a bearer
 * Authorization header built from the stored apiToken. Volley calls getHeaders when it sends the
 * request, so the token is read from shared preferences at send time, not when the request is
 * built.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import com.android.volley.Request;

public final class TrendingRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authValue = StringBuilderHelper.startWith("Bearer ");
        // appends the stored api token and puts it under the Authorization header
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authValue, headers, "Authorization");
        return headers;
    }

    public TrendingRequest(String url, TrendingResponseListener listener, TrendingErrorListener errorlistener) {
        super(Method.GET, url, listener, errorlistener);
    }

    /**
     * Same GET request for a different pair of listener types; the headers are identical.
     */
    public TrendingRequest(String url, TrendingResponseListener3 trendingResponseListener, TrendingErrorListener3 trendingErrorListener) {
        super(Request.Method.GET,url, trendingResponseListener, trendingErrorListener);
    }
}
