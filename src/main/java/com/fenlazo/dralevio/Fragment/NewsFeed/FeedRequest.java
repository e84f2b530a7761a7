/*
 * Builds the authenticated GET request for one feed page: the headers ask for a JSON reply and
 * carry the stored API token as a bearer credential, and the reply string goes to the given
 * listeners.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FeedRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        // The token is read whenever the headers are built, not when the request is constructed.
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headerMap.put("Authorization", builder.toString());
        return headerMap;
    }

    public FeedRequest(String url, final Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
