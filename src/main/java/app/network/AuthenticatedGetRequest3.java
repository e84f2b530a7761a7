/*
 * Issues an authenticated Volley GET for a caller-given URL, passing the string body to a
 * CommentRemoveListener and failures to a CommentErrorListener3.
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
public final class AuthenticatedGetRequest3 extends StringRequest {

    public AuthenticatedGetRequest3(
            String url, CommentRemoveListener commentRemoveListener, CommentErrorListener3 commentErrorListener) {
        super(Method.GET, url, commentRemoveListener, commentErrorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley calls this when it sends the request, so the token is read from shared
        // preferences at send time rather than when the request is built.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The helper is given the stored "apiToken" key, the builder seeded with "Bearer ", the
        // header map and the "Authorization" header name.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }
}
