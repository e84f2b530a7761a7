/*
 * A Volley GET request for the hangout-detail URL that adds JSON Accept and bearer Authorization
 * headers and passes results to the two hangout-detail listener classes.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutDetailRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");

        StringBuilder sb = new StringBuilder("Bearer ");
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headers.put("Authorization", sb.toString());
        return headers;
    }

    public HangoutDetailRequest(String url, HangoutDetailListener listener, HangoutDetailErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
