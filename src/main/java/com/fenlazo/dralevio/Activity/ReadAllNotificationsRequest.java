/*
 * A Volley POST to the server's read-all-notification endpoint. It overrides only the headers and
 * sends the same Accept and bearer-token headers as the fetch request.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class ReadAllNotificationsRequest extends StringRequest {

    @Override
    public Map<String, String> getHeaders() {
        // As in the fetch request, the headers are rebuilt on every call, so the token used is the
        // one stored when Volley asks for them.
        HashMap stringMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");

        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Adds the Authorization header built from the stored apiToken
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, stringMap, "Authorization");

        return stringMap;
    }

    public ReadAllNotificationsRequest(ReadAllResponseListener readAllResponseListener, ReadAllErrorListener readAllErrorListener) {
        super(Request.Method.POST, "https://www.appserver.example/api/user/read-all-notification", readAllResponseListener, readAllErrorListener);
    }
}
