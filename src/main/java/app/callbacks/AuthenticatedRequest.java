/*
 * Volley GET string request for a caller-supplied URL, carrying only the Authorization header
 * built by StoredHeaderHelper.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class AuthenticatedRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        final HashMap<String, String> headers = new HashMap<>();

        final String allHeaders = "Bearer ";

        StringBuilder builder = StringBuilderHelper.startWith(allHeaders);
        // Receives MyApplication.sharedPreferences, the key "apiToken", a fresh builder starting
        // with "Bearer ", and the header name. A new map is built on every call, with no Accept
        // header.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");

        return headers;
    }

    public AuthenticatedRequest(String url, SouvenirsMapResponseListener listener,
                         SouvenirsMapErrorListener errorListener)
    {
        // Replies are handed to SouvenirsMapResponseListener and failures to
        // SouvenirsMapErrorListener.
        super(Method.GET, url, listener, errorListener);
    }
}
