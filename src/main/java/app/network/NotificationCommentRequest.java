/*
 * Issues an authenticated GET for a caller-given URL, passing the body to a
 * NotificationCommentListener and failures to an ErrorIgnoringListener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

/**
 * Authenticated GET request for the given url.
 */
public final class NotificationCommentRequest extends StringRequest {

    public NotificationCommentRequest(
            String url, NotificationCommentListener commentListener, ErrorIgnoringListener errorListener) {
        super(Method.GET, url, commentListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Called by Volley at send time. It sets a JSON Accept header plus an Authorization value
        // built from "Bearer " and the apiToken stored in shared preferences.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }
}
