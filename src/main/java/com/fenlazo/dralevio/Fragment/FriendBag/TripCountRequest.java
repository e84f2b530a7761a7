/*
 * A GET string request for a friend's trip count that accepts only the souvenir listeners and
 * sends a JSON Accept header and a bearer-token Authorization header.
 */
package com.fenlazo.dralevio.Fragment.FriendBag;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripCountRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The token is read from shared preferences each time the headers are built, not when the
        // request is created.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

    public TripCountRequest(String url, SouvenirsResponseListener listener, SouvenirsErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
