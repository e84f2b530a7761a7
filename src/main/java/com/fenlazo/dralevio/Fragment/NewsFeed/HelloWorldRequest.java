/*
 * Builds a GET request for one feed page and passes its string body to the response listener. Each
 * send adds headers that ask for JSON and carry the bearer token read from shared preferences when
 * the headers are built.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HelloWorldRequest extends StringRequest {
    public HelloWorldRequest(String url, HelloWorldResponseListener listener, HelloWorldErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }
}
