package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The bearer token is read each time headers are built, so a token saved
 * later applies to subsequent requests.
 */
public final class CountryBlockRequest extends StringRequest {
    public CountryBlockRequest(String url, CountryBlockListener listener, VolleyErrorHandler errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }
}
