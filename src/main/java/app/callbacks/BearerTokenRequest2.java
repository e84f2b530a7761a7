/*
 * Builds a Volley GET request for a caller-supplied URL, routing the reply to a search listener
 * and errors to an edit-trip error listener. Its headers are a JSON Accept entry plus an
 * Authorization entry built from the stored apiToken.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.StringBuilderHelper;
import helpers.HeaderMapFactory;

// Accept と Authorization ヘッダー付きの GET リクエスト。
public final class BearerTokenRequest2 extends StringRequest {

    public BearerTokenRequest2(String url, SearchFriendResponseListener2 listener, EditTripErrorListener3 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        // The helper is given the "Bearer " prefix, the apiToken preference key and the target
        // header name.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
