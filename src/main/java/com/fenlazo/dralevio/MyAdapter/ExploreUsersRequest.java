/*
 * Authenticated GET whose string body goes to ExploreUsersResponseListener and whose failure goes
 * to ExploreUsersErrorListener; it differs from a plain StringRequest only in its headers.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExploreUsersRequest extends StringRequest {

    /**
     * A new map is built per getHeaders call, so no header state is held on the request itself.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // Sends the saved API token as a bearer Authorization header
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, hashMap, "Authorization");
        return hashMap;
    }

    /**
     * The url is passed through untouched; callers must add any query parameters themselves.
     */
    public ExploreUsersRequest(String url, ExploreUsersResponseListener exploreUsersResponseListener, ExploreUsersErrorListener exploreUsersErrorListener) {
        super(Request.Method.GET, url, exploreUsersResponseListener, exploreUsersErrorListener);
    }
}
