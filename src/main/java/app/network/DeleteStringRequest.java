/*
 * Issues an authenticated HTTP DELETE with no body to a URL the caller supplies. The reply goes to
 * the grid's toast listener and failures go to the grid's error listener. Headers are a JSON
 * Accept entry plus an Authorization entry that a helper assembles from "Bearer " and the
 * "apiToken" preference.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class DeleteStringRequest extends StringRequest {
    public DeleteStringRequest(String url, MuseAdapterGridResponseListener listener, MuseAdapterGridErrorListener errorListener) {
        super(Request.Method.DELETE, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authBuilder, map, "Authorization");
        return map;
    }
}
