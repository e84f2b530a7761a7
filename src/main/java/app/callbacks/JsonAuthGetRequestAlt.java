/*
 * Authenticated GET request whose headers combine "Accept: application/json" from HeaderMapFactory
 * with an Authorization entry that StoredHeaderHelper builds from the "apiToken" preference and a
 * "Bearer " builder. Replies go to TripCategoryListener2 and errors to
 * EditVideoMemoryErrorListener2.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class JsonAuthGetRequestAlt extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // The map is rebuilt each time Volley asks for headers, and nothing is cached in a field.
        HashMap hashMap = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public JsonAuthGetRequestAlt(String url, TripCategoryListener2 listener, EditVideoMemoryErrorListener2 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
