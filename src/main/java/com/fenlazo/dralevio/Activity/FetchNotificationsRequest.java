/*
 * A Volley GET request for one page of notifications. The body is delivered as a string to
 * FetchNotificationsListener, and failures go to FetchNotificationsErrorListener.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class FetchNotificationsRequest extends StringRequest {

    @Override
    public Map<String, String> getHeaders() {
        // The header map is built anew on each getHeaders call, starting with an Accept header for
        // JSON, so the Authorization value uses the token stored at that moment.
        HashMap stringMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");

        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Adds the Authorization header built from the stored apiToken
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, stringMap, "Authorization");

        return stringMap;
    }

    public FetchNotificationsRequest(String url,  FetchNotificationsListener notificationsListener, FetchNotificationsErrorListener errorListener) {
        super(Request.Method.GET, url, notificationsListener, errorListener);
    }
}
