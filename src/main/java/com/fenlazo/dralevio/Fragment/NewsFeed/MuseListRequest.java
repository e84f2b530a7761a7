/*
 * Volley string request for the muse list that routes its result to the fragment's response and
 * error listeners and adds JSON accept and bearer-token headers.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MuseListRequest extends StringRequest {
    public MuseListRequest(String url, MuseResponseListener museResponseListener, MuseErrorListener museErrorListener) {
        super(url, museResponseListener, museErrorListener);
    }

    /**
     * Builds the headers on each call, so the token stored at that moment is the one sent.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/json");
        StringBuilder create = new StringBuilder("Bearer ");
        create.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", create.toString());
        return hashMap;
    }
}
