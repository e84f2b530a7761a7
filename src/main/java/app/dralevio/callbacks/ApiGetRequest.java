/*
 * A Volley GET string request to a caller-given URL whose results go to TripsResponseListener or
 * TripsErrorListener, with a bearer Authorization header built from the stored API token.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class ApiGetRequest extends StringRequest {
    public ApiGetRequest(String url, TripsResponseListener tripsResponseListener, TripsErrorListener tripsErrorListener) {
        super(Method.GET, url, tripsResponseListener, tripsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built fresh on each call, so the header uses whatever token is stored when Volley asks
        // for it.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        // Adds the stored API token as the Authorization header.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, hashMap, "Authorization");
        return hashMap;
    }
}
