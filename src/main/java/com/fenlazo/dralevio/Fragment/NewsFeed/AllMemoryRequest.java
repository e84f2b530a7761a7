/*
 * Sends a Volley GET for one memory page, the method the three-argument StringRequest constructor
 * uses, and hands the reply to the given listeners. Volley calls getHeaders when sending, so each
 * send builds a fresh map with Accept: application/json. It then passes "apiToken", a "Bearer "
 * builder and "Authorization" to StoredHeaderHelper.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AllMemoryRequest extends StringRequest {
    public AllMemoryRequest(String url, AllMemoryResponseListener allMemoryResponseListener, AllMemoryErrorListener allMemoryErrorListener) {
        super(url, allMemoryResponseListener, allMemoryErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
