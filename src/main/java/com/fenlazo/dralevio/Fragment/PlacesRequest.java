/*
 * GET request for the Places search: its body reaches PlacesResponseListener3 as a string, and its
 * failures reach PlacesErrorListener4.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class PlacesRequest extends StringRequest{
    public PlacesRequest(final String URLBuilder, PlacesResponseListener3 listener, PlacesErrorListener4 errorListener){
        super(Method.GET,URLBuilder,listener,errorListener);
    }

    @Override
    public final Map<String,String> getHeaders(){
        // The headers are rebuilt on every call: first an Accept pair asking for JSON, then a
        // helper gets the stored apiToken key, a builder started with "Bearer " and the
        // Authorization name to add the token entry.
        HashMap<String,String> headers = HeaderMapFactory.createHeaderMap("Accept","application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
