/*
 * Volley GET request for string responses whose headers are built anew on each call. A helper
 * fills a fresh map from shared preferences, using the stored "apiToken" entry, a "Bearer " prefix
 * and the "Authorization" header name.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedGetRequest3 extends StringRequest {

    public AuthenticatedGetRequest3(String url, MyFriendExpSuccessListener successListener, MyFriendExpErrorListener errorListener) {
        super(Method.GET, url, successListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is made each time, so no header state is shared between requests or retries.
        HashMap<String, String> headers = new HashMap<String, String>();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(
                MyApplication.sharedPreferences,
                "apiToken",
                android.support.v4.media.StringBuilderHelper.startWith("Bearer "),
                headers,
                "Authorization"
        );
        return headers;
    }
}
