/*
 * Authenticated GET for the current user's notification count. getHeaders adds a JSON Accept
 * header and a bearer token, read from saved preferences when Volley builds the request.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class NotificationCountRequest extends StringRequest {

    public NotificationCountRequest(Response.Listener<String> successListener,
                             NotificationCountErrorListener errorListener) {
        // Accepts any String listener; the fragment passes NotificationCountResponseListener.
        super(Method.GET, "https://www.travelfeed.example/api/user/get-notification-count", successListener,errorListener );

    }

    @Override
    public Map<String, String> getHeaders()
    {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

}
