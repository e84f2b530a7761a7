/*
 * Volley GET request that delivers the response body as a string to PlacesResponseListener and
 * sends failures to PlacesErrorListener. Its headers ask for JSON and carry an Authorization value
 * that starts with "Bearer " and ends with the stored api token.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class PlacesStringRequest extends StringRequest {

    public PlacesStringRequest(String url, PlacesResponseListener responseListener, PlacesErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    /**
     * Volley calls this when it sends the request, including on a retry, so the token is read from
     * sharedPreferences at send time rather than when the request is built.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headerMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");

        StringBuilder apiTokenBuilder = StringBuilderHelper.startWith("Bearer ");
        // Appends the stored api token and puts the result under "Authorization"
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", apiTokenBuilder, headerMap, "Authorization");

        return headerMap;
    }
}
