/*
 * Authenticated GET whose string body goes to UsersResponseListener and whose failure goes to
 * UsersErrorListener; only the headers are customised.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class UsersRequest extends StringRequest {

    /**
     * A fresh map is built per getHeaders call, so no headers are stored on the request.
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
     * The url is sent unchanged; it must already carry any query parameters.
     */
    public UsersRequest(String url, UsersResponseListener usersResponseListener, UsersErrorListener usersErrorListener) {
        super(Request.Method.GET, url, usersResponseListener, usersErrorListener);
    }
}
