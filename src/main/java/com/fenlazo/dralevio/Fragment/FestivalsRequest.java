/*
 * GET request for the festivals search, built by the fragment with its response and error
 * listeners. Volley calls getHeaders as it sends the request, so the stored token is read at send
 * time, not when the request is built.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import helpers.HeaderMapFactory;

final class FestivalsRequest extends StringRequest {
    FestivalsRequest(String url, FestivalsResponseListener fragment, FestivalsErrorListener festivalsErrorListener) {
        super(Request.Method.GET, url, fragment, festivalsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is made on each call. The "apiToken" preference, "Bearer " and "Authorization"
        // are handed to StoredHeaderHelper.putStoredHeader with it.
        Map headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken",
                StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        // Volley adds the returned entries as headers on this request.
        return headers;
    }
}
