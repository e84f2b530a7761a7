/*
 * Authenticated form POST to the memory-delete endpoint whose body has the single field memory_id.
 * Volley calls getHeaders and getParams when it sends the request. Replies go to
 * MemoryDeleteListener2 and failures go to MemoryDeleteErrorListener2.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryDeleteRequest2 extends StringRequest {
    public final String memoryId;

    @Override
    public final Map<String, String> getHeaders() {
        // Unlike the GET requests in this package, no Accept header is set; only what
        // StoredHeaderHelper adds for Authorization is sent.
        HashMap hashMap = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("memory_id", this.memoryId);
        return hashMap;
    }

    public MemoryDeleteRequest2(MemoryDeleteListener2 memoryDeleteListener2, MemoryDeleteErrorListener2 memoryDeleteErrorListener2, String memoryId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/memory-delete", memoryDeleteListener2, memoryDeleteErrorListener2);
        this.memoryId = memoryId;
    }
}
