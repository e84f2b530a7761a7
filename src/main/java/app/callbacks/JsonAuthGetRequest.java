/*
 * Authenticated GET request. Its headers start from an "Accept: application/json" map from
 * HeaderMapFactory, and StoredHeaderHelper adds Authorization from the "apiToken" preference with
 * a "Bearer " builder. Replies go to MemoryDetailsListener and errors to EditMemoryErrorListener.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class JsonAuthGetRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // The map is rebuilt each time Volley asks for headers, and nothing is cached in a field.
        HashMap hashMap = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public JsonAuthGetRequest(String url, MemoryDetailsListener listener, EditMemoryErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
