/*
 * Sends an authenticated GET and returns the response body as a string. The caller supplies the
 * full URL and the trip comment success and error listeners. Before sending, Volley calls
 * getHeaders, which adds a JSON Accept header and a Bearer Authorization header.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringGetRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        // A new header map is built on each call. No body parameters are added, because a GET
        // carries none.
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    public AuthorizedStringGetRequest(String url, TripCommentDeleteResponseListener stringResponseListener, TripCommentErrorListener2 tripCommentErrorListener) {
        super(Request.Method.GET, url, stringResponseListener, tripCommentErrorListener);
    }
}
