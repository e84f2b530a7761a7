/*
 * Volley GET request for a likes page that sends its String body to AudioLikesListener and
 * failures to AudioLikesErrorListener. getHeaders adds a Bearer Authorization header from the
 * stored apiToken, read each time Volley asks for headers.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AudioLikesRequest extends StringRequest {
        public AudioLikesRequest(String url, AudioLikesListener response, AudioLikesErrorListener error) {
            super(Request.Method.GET, url, response, error);
        }

        @Override
        public final Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
            return headers;
        }
    }
