/*
 * A Volley GET string request whose reply goes to the followers listeners. getHeaders builds the
 * Authorization header from a "Bearer " builder and the stored apiToken preference by way of
 * StoredHeaderHelper.
 */
package app.friends;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FollowersRequest extends StringRequest {

    public FollowersRequest(String url, FollowersResponseListener responseListener, FollowersErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call, so no header state is shared between calls or requests.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // The helper gets the preference key apiToken and the header name Authorization, and it
        // fills the map itself.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
