/*
 * A GET StringRequest for the city trip feed, whose body and errors go to the typed trips
 * listeners.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripsRequest extends StringRequest {
        /**
         * Volley calls this while building the request, so the Bearer header uses the apiToken
         * stored in shared preferences at send time.
         */
        public final Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            StringBuilder builder = new StringBuilder("Bearer ");
            headers.put("Authorization", builder.append(MyApplication.sharedPreferences.getString("apiToken", "")).toString());
            return headers;
        }

        public TripsRequest(String url, TripsResponseListener listener, TripsErrorListener errorListener) {
            super(Request.Method.GET, url, listener, errorListener);
        }


}
