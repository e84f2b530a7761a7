package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request sending JSON Accept and a Bearer token. The token is read from preferences each time
 * headers are built, so a changed token applies to later requests.
 */
public final  class TrendingRequest extends StringRequest {

        @Override
        public final Map<String, String> getHeaders() {
            Map<String,String> params = new HashMap<>();
            params.put("Accept", "application/json");
            params.put("Authorization","Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
            return params;
        }
    public TrendingRequest(String url, TrendingResponseListener trendingResponseListener, TrendingErrorListener trendingErrorListener) {
        super(Request.Method.GET,url, trendingResponseListener, trendingErrorListener);
    }
}
