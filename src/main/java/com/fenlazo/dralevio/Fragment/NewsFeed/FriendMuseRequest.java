/*
 * Carries one page request for a friend's muse list as a Volley GET string request, delivering the
 * body to FriendMuseResponseListener and failures to FriendMuseErrorListener. getHeaders runs on
 * each send and returns a new map holding Accept: application/json. Before returning, it passes
 * StoredHeaderHelper the "apiToken" preference key, a builder begun with "Bearer " and the header
 * name "Authorization".
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class FriendMuseRequest extends StringRequest {
    public FriendMuseRequest(String url, FriendMuseResponseListener friendMuseResponseListener, FriendMuseErrorListener friendMuseErrorListener) {
        super(url, friendMuseResponseListener, friendMuseErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
