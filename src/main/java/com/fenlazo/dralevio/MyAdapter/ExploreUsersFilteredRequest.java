/*
 * Authenticated GET whose string body goes to ExploreUsersFilteredResponseListener and whose
 * failure goes to ExploreUsersFilteredErrorListener; its only override supplies the request
 * headers.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExploreUsersFilteredRequest extends StringRequest {

    /**
     * A fresh header map is built each time getHeaders is called, so nothing is cached on the
     * request between calls.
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
     * The url is used exactly as given, so any filter or page parameters must already be in it.
     */
    public ExploreUsersFilteredRequest(String url, ExploreUsersFilteredResponseListener exploreUsersFilteredResponseListener, ExploreUsersFilteredErrorListener exploreUsersFilteredErrorListener) {
        super(Request.Method.GET, url, exploreUsersFilteredResponseListener, exploreUsersFilteredErrorListener);
    }
}
