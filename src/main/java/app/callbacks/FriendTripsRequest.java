/*
 * Volley GET for story data at a caller-supplied URL. It carries a JSON Accept header and the
 * stored bearer token. StoriesResponseListener receives the body, and AllStoriesErrorListener
 * receives any failure.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import helpers.HeaderMapFactory;

public final class FriendTripsRequest extends StringRequest {
    public FriendTripsRequest(String url, StoriesResponseListener storiesResponseListener,
                              AllStoriesErrorListener allStoriesErrorListener) {
        super(Method.GET, url, storiesResponseListener, allStoriesErrorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        // Returns a one-entry map built by HeaderMapFactory that pairs from with friend.
        return HeaderMapFactory.createHeaderMap("from", "friend");
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new header map is built for every send, so the current stored token is used.
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
