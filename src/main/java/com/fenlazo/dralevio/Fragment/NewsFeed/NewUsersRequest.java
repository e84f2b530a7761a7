/*
 * GET request for one page of new users, with its response and errors sent to the two listeners of
 * this package.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import helpers.HeaderMapFactory;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The URL, including the page number, comes from the caller.
 */
public final class NewUsersRequest extends StringRequest {
    public NewUsersRequest(String url, NewUsersResponseListener listener, NewUsersErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are built fresh each time Volley asks for them, so a token saved after the
        // request was made is still used.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // The stored "apiToken" preference, the builder started with "Bearer " and the header name
        // "Authorization" all go to this helper, which adds to the same map.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
