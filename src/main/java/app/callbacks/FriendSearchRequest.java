/*
 * GET request for a caller-built friend-search URL, sent with JSON Accept and stored-token
 * Authorization headers. Replies go to FriendListResponseListener. Failures go to
 * CreateTripErrorListener, which also makes its text view visible.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class FriendSearchRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // A new "Bearer " builder and header map are made on every call, so nothing is shared
        // between sends.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public FriendSearchRequest(String url, FriendListResponseListener listener,
                             CreateTripErrorListener errorListener)
    {
        super(Method.GET, url, listener, errorListener);
    }
}
