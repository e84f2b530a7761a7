/*
 * GET request for the food search whose headers ask for a JSON reply and carry a bearer token.
 * Volley hands the reply body as a string to a FoodsResponseListener and any failure to a
 * FoodsErrorListener, both bound to the fragment that built the request.
 */
package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class FoodsRequest extends StringRequest {
    @Override
    public Map<String, String> getHeaders() {
        // A new header map is built on each call, so every call reads the token from shared
        // preferences again instead of keeping an earlier value.
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // Adds the "Authorization" header built from the stored api token
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, params, "Authorization");
        return params;
    }

    /**
     * Only the URL varies; the method is always GET, so no request body is sent.
     */
    public FoodsRequest(String url, FoodsResponseListener responseListener, FoodsErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }
}
