/*
 * Volley POST request for the check-in list near the user's saved location. Responses and errors
 * go to the two listeners passed to the constructor. The headers and body parameters are read from
 * shared preferences each time Volley asks for them, so they use the values current at send time.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CheckInRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so the Authorization header always carries the token
        // stored at that moment.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder bearer = new StringBuilder("Bearer ");
        bearer.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", bearer.toString());
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // Latitude and longitude are sent exactly as stored, as strings. Distance and type are
        // fixed values.
        Map<String, String> params = new HashMap<>();
        params.put("latitude", MyApplication.sharedPreferences.getKey("current_lat"));
        params.put("longitude", MyApplication.sharedPreferences.getKey("current_lng"));
        params.put("distance", "100");
        params.put("type", "checkIn");
        params.toString();
        return params;
    }

    public CheckInRequest(CheckInResponseListener checkInResponseListener, CheckInErrorListener checkInErrorListener) {
        // A POST, which Volley needs in order to send getParams in the body.
        super(Request.Method.POST, "https://www.service.example/api/user/user-check-in-list", checkInResponseListener, checkInErrorListener);
    }
}
