/*
 * Volley GET to a caller-supplied URL, authorized with the stored apiToken. The body goes to
 * CopyTripResponseListener, and failures go to NoOpErrorListener2.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthHeaderGetRequest extends StringRequest {
    public AuthHeaderGetRequest(String url, CopyTripResponseListener copyTripListener,
                                NoOpErrorListener2 noOpErrorListener) {
        super(Method.GET, url, copyTripListener, noOpErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Starts from an empty HashMap, so unlike the other requests here it sends no Accept
        // header. StoredHeaderHelper is given the apiToken key, a Bearer prefix and the
        // Authorization name to fill it.
        Map<String, String> headers = new HashMap<>();
        StoredHeaderHelper.putStoredHeader(MyApplication
                .sharedPreferences, "apiToken",
                StringBuilderHelper.startWith("Bearer "),
                headers, "Authorization");
        return headers;
    }
}
