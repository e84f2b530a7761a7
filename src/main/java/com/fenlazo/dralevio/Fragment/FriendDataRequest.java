/*
 * GET request for one page of friend feed data; the body is delivered as a raw string to the feed
 * response listener.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class FriendDataRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // The headers are rebuilt on every call. An Accept header asks for JSON, and the helper is
        // given the shared preferences, the "apiToken" key and a builder already holding "Bearer "
        // to fill the "Authorization" entry.
        HashMap header = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authbuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authbuilder, header, "Authorization");
        return header;
    }

    public FriendDataRequest(String url, FriendfeedsResponseListener listener, FriendDataErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
