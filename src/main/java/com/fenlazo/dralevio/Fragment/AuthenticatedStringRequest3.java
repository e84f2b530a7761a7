/*
 * Builds a Volley GET request that returns its body as a string, with JSON Accept and Bearer
 * Authorization headers built again on each send. Its responses and failures go to listeners bound
 * to HashAllFragment.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class AuthenticatedStringRequest3 extends StringRequest {
    // Accept JSON and authenticate with the stored API token
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        // The Bearer builder, the apiToken preference key and the header map are passed together,
        // so the Authorization header is added to the same map that is returned.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }

    public AuthenticatedStringRequest3(String url, MemoryResponseListener respListener, PlacesErrorListener3 errListener) {
        // The method is fixed to GET, so callers supply only the URL and the two listeners.
        super(Request.Method.GET, url, respListener, errListener);
    }
}
