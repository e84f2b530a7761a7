/*
 * Sends an authenticated GET for one trending-feed page: TrendingFeedResponseListener parses a
 * String body into the fragment's list, and TrendingFeedErrorListener reports a failed request.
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

public final class TrendingFeedRequest extends StringRequest {

    public TrendingFeedRequest(String url, TrendingFeedResponseListener responseListener,
                        TrendingFeedErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    /**
     * Headers are assembled on every send, starting with Accept set to application/json, so each
     * retry or new page reads the current stored token.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String,String> header = HeaderMapFactory.createHeaderMap("Accept","application/json");
        StringBuilder apiToken = StringBuilderHelper.startWith("Bearer ");
        // The builder seeded with "Bearer " and the preference key "apiToken" are passed with
        // "Authorization" as the header name to fill in the map.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences,"apiToken", apiToken, header, "Authorization");
        return header;
    }
}
