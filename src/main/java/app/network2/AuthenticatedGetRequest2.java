/*
 * Issues a GET to any URL the caller supplies, adding an Accept: application/json header and a
 * Bearer Authorization header built from the stored apiToken preference. There is no getParams
 * override, so nothing is sent beyond the URL and these headers. The caller's listener and error
 * listener receive the result.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedGetRequest2 extends StringRequest {
    public AuthenticatedGetRequest2(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // A GET, so there is no body; any parameters must already be in url.
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Accept is placed first, then Authorization is added to the same map.
        HashMap putHeader = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, putHeader, "Authorization");
        return putHeader;
    }
}
