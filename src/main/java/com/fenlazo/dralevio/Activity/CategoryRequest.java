/*
 * Volley GET for the experience categories, returning the body as a string. Because getHeaders is
 * overridden on the class, instances made with either constructor send the same JSON Accept header
 * and bearer Authorization header.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class CategoryRequest extends StringRequest {

    public CategoryRequest(CategoryResponseListener responseListener, CategoryErrorListener errorListener) {
        // The first constructor fixes the category URL and takes the listener pair used by
        // AllExperiencesActivity.
        super(Method.GET, "https://www.travel-service.example/api/user/get-all-experience-categories",
                responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The helper receives the preferences store, the "apiToken" key, a builder already holding
        // "Bearer ", the header map and the header name "Authorization".
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");

        return headers;
    }

    /**
     * Takes a URL supplied by the caller and a different listener pair, yet still sends the
     * headers from getHeaders.
     */
    public CategoryRequest(String url, CategoryResponseListener2 listener, CategoryErrorListener2 errorListener) {
        super(Request.Method.GET,url,listener,errorListener);
    }
}
