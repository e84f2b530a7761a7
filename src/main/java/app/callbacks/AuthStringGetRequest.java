/*
 * Authenticated GET request whose only header is Authorization, which StoredHeaderHelper assembles
 * from the "apiToken" preference and a builder seeded with "Bearer "; replies go to
 * CopyTripDatesListener and errors to a listener that ignores them.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthStringGetRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // A fresh map is built each time Volley asks for headers, and nothing is cached in a
        // field.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public AuthStringGetRequest(String url, CopyTripDatesListener listener, NoOpErrorListener3 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
