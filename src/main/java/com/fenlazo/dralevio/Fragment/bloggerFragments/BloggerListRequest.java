/*
 * GET request for the full blogger list from a fixed URL with no page number, sent with a JSON
 * Accept header and a bearer Authorization header.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import helpers.HeaderMapFactory;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class BloggerListRequest extends StringRequest {
    public BloggerListRequest(BloggerListResponseListener bloggerListResponseListener, BloggerErrorListener bloggerErrorListener) {
        super(Request.Method.GET, "https://www.travelhub.example/api/blogger/list", bloggerListResponseListener, bloggerErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {

        // Built on each call, so the current stored "apiToken" is read when Volley sends the
        // request.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
