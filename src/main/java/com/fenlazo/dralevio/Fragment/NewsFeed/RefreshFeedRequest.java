/*
 * Builds the authenticated GET for a trending refresh: Volley delivers the body as a String to
 * TrendingResponseListener, or the failure to RefreshErrorListener, which resets the fragment's
 * views.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class RefreshFeedRequest extends StringRequest {

    public RefreshFeedRequest(String url, TrendingResponseListener responseListener,
                       RefreshErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    /**
     * Volley calls getHeaders when it sends the request, so the stored token is read at send time,
     * not when the request is built.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String,String> header = HeaderMapFactory.createHeaderMap("Accept","application/json");
        StringBuilder apiToken = StringBuilderHelper.startWith("Bearer ");
        // The "Bearer " prefix builder, the "apiToken" preference key and the target map are
        // handed over together, with "Authorization" as the header name.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences,"apiToken", apiToken, header, "Authorization");
        return header;
    }

}
