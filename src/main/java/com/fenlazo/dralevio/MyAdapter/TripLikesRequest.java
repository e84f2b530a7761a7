package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * A GET request that sends the stored apiToken as a Bearer Authorization header. The token is read
 * again each time getHeaders runs.
 */
public final class TripLikesRequest extends StringRequest {
    public TripLikesRequest(String str, TripLikesResponseListener tripLikesResponseListener, TripLikesErrorListener tripLikesErrorListener) {
        super(Request.Method.GET, str, tripLikesResponseListener, tripLikesErrorListener);
    }

    @Override
// com.android.volley.Request
    public Map<String, String> getHeaders() {
        // Only the Authorization header is returned, replacing StringRequest's default header map.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }
}
