/*
 * A Volley GET string request for the comment list. Its headers ask for JSON and carry the stored
 * API token as the Authorization value.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class CommentsRequest extends StringRequest{

    public CommentsRequest(String url, CommentsResponseListener listener, CommentsErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The map is rebuilt on each call. The "Bearer " prefix, the "apiToken" preference key and
        // the "Authorization" header name all go to StoredHeaderHelper.putStoredHeader.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }

   /**
    * Sends the same GET for callers that use the CommentsResponseListener2 and
    * CommentsErrorListener6 types.
    */
   public CommentsRequest(String url, CommentsResponseListener2 listener, CommentsErrorListener6 errorListener) {
      super(Request.Method.GET, url, listener, errorListener);
   }
}
