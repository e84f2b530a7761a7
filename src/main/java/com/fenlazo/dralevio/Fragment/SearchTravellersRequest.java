/*
 * GET request for traveller search results; the body is delivered as a raw string to the search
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

public final class SearchTravellersRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // Headers are built fresh on each call: a JSON Accept header, then an "Authorization"
        // entry filled by the helper from the stored "apiToken" key, with a builder already
        // holding "Bearer ".
        HashMap header = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authbuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authbuilder, header, "Authorization");
        return header;
    }

    public SearchTravellersRequest(String url, SearchTravellersResponseListener listener, SearchTravellersErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
