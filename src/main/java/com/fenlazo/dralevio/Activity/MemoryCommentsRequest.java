/*
 * A Volley GET string request for memory comments. Its headers request JSON and add a bearer token
 * from the app's shared preferences. The constructor binds it to the memory response and error
 * listeners.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryCommentsRequest extends StringRequest {
    @Override
    public final Map<String,String> getHeaders() {
        Map<String,String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        String header = "Bearer ";
        // Fetched whenever headers are built, so the token saved at send time is the one sent.
        String headerValue = MyApplication.sharedPreferences.getString("apiToken","");
        headers.put("Authorization",header + headerValue);
        return headers;
    }

    public MemoryCommentsRequest(final String url, final MemoryCommentsResponseListener listener, final MemoryCommentsErrorListener errorListener){
        super(Request.Method.GET, url, listener, errorListener);
    }
}
