/*
 * A Volley GET string request for hangout comments. Its headers ask for JSON and carry a bearer
 * token taken from the app's shared preferences. The constructor types tie it to the hangout
 * response and error listeners.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutCommentsRequest extends StringRequest {
    @Override
    public final Map<String,String> getHeaders() {
        Map<String,String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        String header = "Bearer ";
        // Read each time headers are built, so the token stored when the request is sent is the
        // one used.
        String headerValue = MyApplication.sharedPreferences.getString("apiToken","");
        headers.put("Authorization",header + headerValue);
        return headers;
    }

    public HangoutCommentsRequest(final String url, final HangoutCommentsResponseListener listener, final HangoutCommentsErrorListener errorListener){
        super(Request.Method.GET, url, listener, errorListener);
    }
}
