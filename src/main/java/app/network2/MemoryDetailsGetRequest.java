/*
 * Authenticated GET for a URL the caller builds. Its String body goes to MemoryDetailsListener2,
 * which reads a location and coordinates from it, and failures go to MemoryDetailsErrorListener2.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryDetailsGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call. Accept asks for JSON, and the Authorization value is
        // assembled by StoredHeaderHelper from a "Bearer " prefix and the "apiToken" key.
        HashMap hashMap = new HashMap();
        hashMap.put("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public MemoryDetailsGetRequest(String str, MemoryDetailsListener2 memoryDetailsListener2, MemoryDetailsErrorListener2 memoryDetailsErrorListener2) {
        super(Request.Method.GET, str, memoryDetailsListener2, memoryDetailsErrorListener2);
    }
}
