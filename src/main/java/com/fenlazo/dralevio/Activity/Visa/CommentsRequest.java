/*
 * Volley GET request for a page of comments, with its result and errors going to the comments
 * listeners.
 */
package com.fenlazo.dralevio.Activity.Visa;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class CommentsRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        HashMap headers = (HashMap) HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = new StringBuilder("Bearer ");
        // Each time headers are built, this asks for JSON and passes the "apiToken" preference
        // key, a builder seeded with "Bearer " and the "Authorization" header name to the helper.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }

    public CommentsRequest(String url, CommentsListener commentsListener, CommentsErrorListener errorListener)
    {
        super(Method.GET, url, commentsListener, errorListener);
    }
}
