/*
 * Volley GET request for one page of explore data. It hands the body as a String to
 * ExploreResponseListener and a failure to ExploreErrorListener, sending a JSON Accept header and
 * a Bearer Authorization header built from the "apiToken" kept in shared preferences.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExploreRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        String apiToken = MyApplication.sharedPreferences.getString("apiToken", "");
        headers.put("Authorization", "Bearer " + apiToken);
        return headers;
    }

    public ExploreRequest(String url, ExploreResponseListener responseListener, ExploreErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }
}
