/*
 * Authenticated GET for a trip story at a caller-supplied URL. The body goes to
 * TripStoryResponseListener and errors to TripStoryErrorListener, which also closes the progress
 * dialog.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import helpers.HeaderMapFactory;

public final class JsonGetRequest2 extends StringRequest {
    public JsonGetRequest2(String url, TripStoryResponseListener listener,
                           TripStoryErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map is created per call and holds Accept plus the bearer Authorization built from
        // the stored apiToken.
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
