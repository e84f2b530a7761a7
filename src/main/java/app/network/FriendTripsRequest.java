/*
 * Authenticated Volley GET for a trips list at a caller-built URL. TripsResponseListener parses
 * the reply into the friend adapter's trip list, and FriendsErrorListener reports failures.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class FriendTripsRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    public FriendTripsRequest(String url, TripsResponseListener responseListener, FriendsErrorListener errorListener) {
        // A GET carries no body, so any query values must already be encoded in url.
        super(Request.Method.GET, url, responseListener, errorListener);
    }
}
