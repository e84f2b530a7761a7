/*
 * GET request for a page of suggested users; the body is delivered as a raw string to the
 * suggestions response listener.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class SuggestedUsersRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // Unlike the feed and search requests, this map starts empty with no Accept header. Only
        // the "Authorization" entry is added, from the stored "apiToken" key behind a "Bearer "
        // prefix.
        HashMap<String, String> header = new HashMap<>();
        StringBuilder authbuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authbuilder, header, "Authorization");
        return header;
    }

    public SuggestedUsersRequest(String url, SuggestedUsersResponseListener listener, NewFriendsErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
