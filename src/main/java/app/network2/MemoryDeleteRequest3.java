/*
 * Posts a memory id to the delete endpoint, with the stored API token sent as a Bearer
 * Authorization header. The trip-timeline delete listener receives the response text. The
 * memory-options error listener handles failures and dismisses the progress dialog first.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryDeleteRequest3 extends StringRequest {

    public final String memoryId;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // The map starts empty, so Authorization is the only header.
        HashMap headers = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // The single form field memory_id carries the caller's id unchanged.
        params.put("memory_id", this.memoryId);
        return params;
    }

    public MemoryDeleteRequest3(TripTimelineDeleteListener tripTimelineDeleteListener, MemoryOptionsErrorListener5 memoryOptionsErrorListener5, String memoryId) {
        super(Request.Method.POST, "https://www.app-backend.example/api/user/memory-delete", tripTimelineDeleteListener, memoryOptionsErrorListener5);
        this.memoryId = memoryId;
    }
}
