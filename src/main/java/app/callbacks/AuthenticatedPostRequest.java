/*
 * Volley string request whose only headers are those StoredHeaderHelper.putStoredHeader adds under
 * "Authorization". Unlike the JSON-accepting requests, it sets no Accept header.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class AuthenticatedPostRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        final HashMap<String, String> headers = new HashMap<>();

        final String allHeaders = "Bearer ";

        StringBuilder builder = StringBuilderHelper.startWith(allHeaders);
        // A new builder starting with "Bearer " and the "apiToken" key are passed on each call, so
        // the header map is rebuilt every time Volley asks for it.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");

        return headers;
    }

    public AuthenticatedPostRequest(String url, MemoryFeedListener listener,
                                    MemoryErrorListener errorListener)
    {
        // Replies are handed to MemoryFeedListener and failures to MemoryErrorListener, both given
        // by the caller.
        super(Method.GET, url, listener, errorListener);
    }
}
