/*
 * A Volley GET string request to a caller-supplied URL. Its headers ask for JSON and pass the
 * "Bearer " prefix, the stored "apiToken" preference key and the "Authorization" header name to
 * putStoredHeader. Replies go to the MuseLikeListener and failures to the MuseListErrorListener
 * given at construction.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class AuthenticatedGetRequest extends StringRequest {

    public AuthenticatedGetRequest(String url,
                                   MuseLikeListener responseListener,
                                   MuseListErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearerBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerBuilder, headers, "Authorization");
        return headers;
    }
}
