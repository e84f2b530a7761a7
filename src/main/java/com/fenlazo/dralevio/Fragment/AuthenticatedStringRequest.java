/*
 * GET request for the trips API that sends the body text to a TripsResponseListener and failures
 * to an ErrorResponseListener. It adds an Authorization header carrying a bearer token read from
 * shared preferences.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {
    public AuthenticatedStringRequest(String url, TripsResponseListener tripsResponseListener, ErrorResponseListener errorResponseListener) {
        super(Request.Method.GET, url, tripsResponseListener, errorResponseListener);
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder builder = new StringBuilder("Bearer ");
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", builder.toString());
        return hashMap;
    }
}
