/*
 * Builds a Volley POST that deletes one memory by id. It sends a bearer token header and the id as
 * the memory_id form field. Replies go to a MemoryDeleteResponseListener and errors go to a
 * MemoryBottomSheetErrorListener.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryDeleteRequest extends StringRequest {
    public final String memoryId;

    public MemoryDeleteRequest(MemoryDeleteResponseListener memoryBottomSheetDeleteListener, MemoryBottomSheetErrorListener memoryBottomSheetErrorListener, String memoryId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/memory-delete", memoryBottomSheetDeleteListener, memoryBottomSheetErrorListener);
        this.memoryId = memoryId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token is fetched from shared preferences when Volley builds the headers, so the
        // value stored at send time is used.
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The id passed to the constructor is sent unchanged.
        hashMap.put("memory_id", this.memoryId);
        return hashMap;
    }
}
