/*
 * GET request for the search endpoint whose String body goes to PlacesResponseListener4, or whose
 * failure goes to PlacesErrorListener5.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import helpers.HeaderMapFactory;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class SearchPlacesRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls this when it sends the request, so a fresh map is built each time.
        Map<String, String> headerMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // A helper receives the 'Bearer ' prefix, the preferences with their 'apiToken' key, the
        // map and the 'Authorization' header name.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headerMap, "Authorization");
        return headerMap;
    }

    public SearchPlacesRequest(String s, PlacesResponseListener4 listener, PlacesErrorListener5 errorListener) {
        super(Request.Method.GET, s, listener, errorListener);

    }

}
