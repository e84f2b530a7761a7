/*
 * Volley GET request for the event search that adds headers on each call to getHeaders: an Accept
 * entry for JSON, plus whatever StoredHeaderHelper adds under "Authorization" from the "apiToken"
 * preference and a builder that starts with "Bearer ". The fragment supplies the URL and both
 * listeners.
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

public final class EventsSearchRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // The map is built anew on every call rather than kept in a field.
        HashMap<String, String> headersCreate = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headersCreate, "Authorization");

        return headersCreate;
    }

    public EventsSearchRequest(String url, EventsResponseListener responseListener, EventsErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

}
