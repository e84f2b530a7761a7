/*
 * Volley GET string request for a caller-supplied URL, sent with an "Accept: application/json"
 * header and an Authorization header. Replies go to a TagFriendListener and failures to an
 * EditTripErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class AuthenticatedGetRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // The helper receives the shared preferences, the key "apiToken", a builder already
        // holding "Bearer ", and the target header name. Volley calls getHeaders when it sends,
        // and a fresh map and builder are made on each call.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public AuthenticatedGetRequest(String url, TagFriendListener listener,
                            EditTripErrorListener errorListener)
    {
        super(Method.GET, url, listener, errorListener);
    }
}
