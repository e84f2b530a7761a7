/*
 * Volley GET string request for the memory page that changes only the headers sent. It adds an
 * Accept of application/json and an Authorization value that starts with "Bearer " and uses the
 * apiToken entry in the app's shared preferences. Parsed output and errors go to the given
 * listeners.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class MemoryStringRequest extends StringRequest {





    @Override
    public final Map<String, String> getHeaders() {
        HashMap stringStringMap = HeaderMapFactory.createHeaderMap("Accept",  "application/json");

        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // Adds the "Authorization" header built from the stored API token
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, stringStringMap, "Authorization");

        return stringStringMap;
    }



    public MemoryStringRequest(String url, MemoryResponseListener responseListener, MemoryErrorListener errorListener) {
        // Always GET; the listener types are fixed to this package's memory listeners.
        super(Method.GET, url, responseListener, errorListener);
    }
}
