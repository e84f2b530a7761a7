/*
 * Sends an authenticated GET for the new-users list, which UserListResponseListener parses into
 * the fragment, while UserListErrorListener reports a failed request.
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

public final class UserListRequest extends StringRequest {

    public UserListRequest(String url, UserListResponseListener responseListener,
                    UserListErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    /**
     * Volley asks for headers at send time, so the "apiToken" preference is read for every request
     * and any retry rather than cached.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> header = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder apiToken = StringBuilderHelper.startWith("Bearer ");
        // The builder seeded with "Bearer " is passed with the preference key and the map, with
        // "Authorization" as the header name.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", apiToken, header, "Authorization");
        return header;
    }

}
