/*
 * Sends the authenticated GET used by swipe removal, with a JSON Accept header and a bearer token
 * read from stored preferences each time headers are built. The string response goes to
 * RemoveNotificationListener and failures go to RemoveNotificationErrorListener.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class RemoveNotificationRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder token = new StringBuilder("Bearer ");
        // A missing token is appended as "null", giving the header "Bearer null".
        token.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", token.toString());
        return headers;
    }

    public RemoveNotificationRequest(String url, RemoveNotificationListener readNotificationListener, RemoveNotificationErrorListener readNotificationErrorListener) {
        // The casts are needed because the listeners implement the raw Volley
        // interfaces.
        super(Request.Method.GET, url, (Response.Listener<String>) readNotificationListener, (Response.ErrorListener) readNotificationErrorListener);
    }
}
