/*
 * Authenticated GET to a caller-supplied URL whose reply goes to an ExperienceRemoveListener and
 * whose failure goes to an ExperienceErrorListener; only the Authorization header is added.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class DataStringRequest extends StringRequest {

    public DataStringRequest(String url, ExperienceRemoveListener listener, ExperienceErrorListener errorListener) {
        // There is no getParams override, so any values the server needs must already be in the
        // URL.
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), params, "Authorization");
        return params;
    }
}
