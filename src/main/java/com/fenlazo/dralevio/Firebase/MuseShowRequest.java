/*
 * Builds the GET request that fetches one muse for a like push. The reply goes to
 * MuseShowResponseListener and a failure goes to MuseShowErrorListener.
 */
package com.fenlazo.dralevio.Firebase;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MuseShowRequest extends StringRequest {

    public MuseShowRequest(String url, MuseShowResponseListener museShowResponseListener, MuseShowErrorListener museShowErrorListener) {
        // The muse id is already in the URL.
        super(Request.Method.GET, url, museShowResponseListener, museShowErrorListener);
    }

    /**
     * Volley calls this when it sends the request, so the bearer token is read from preferences at
     * send time, not at construction. The headers match MuseCommentRequest's.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder bearer = new StringBuilder("Bearer ");
        bearer.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", bearer.toString());
        return headers;
    }
}
