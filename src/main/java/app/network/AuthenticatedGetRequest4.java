/*
 * Authenticated Volley GET to a caller-supplied URL whose reply goes to
 * SubCommentRemoveResponseListener or SubCommentErrorListener.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedGetRequest4 extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // The map starts with Accept: application/json, and the helper then adds Authorization
        // from the "Bearer " builder and the stored apiToken. A GET has no body, so there is no
        // getParams override.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    public AuthenticatedGetRequest4(String url, SubCommentRemoveResponseListener responseListener, SubCommentErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }
}
