/*
 * A GET request for one page of the explore feed; its string response goes to
 * ExploreFeedResponseListener and its failures go to ExploreErrorHandler. The headers ask for JSON
 * and carry the stored apiToken as a bearer Authorization value.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExploreDataRequest extends StringRequest {
    public ExploreDataRequest(String url, ExploreFeedResponseListener listener, ExploreErrorHandler errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        // The token is looked up on every header build rather than captured in the constructor.
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }
}
