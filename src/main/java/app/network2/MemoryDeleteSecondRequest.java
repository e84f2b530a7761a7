/*
 * Sends the same memory_id POST to the same endpoint as MemoryDeleteRequest, with the same bearer
 * header. The only difference is the listeners: the reply goes to MemoryDeleteListener and the
 * error to MemoryDeleteErrorListener, both tied to a MemoryOptionsTwoFragment.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryDeleteSecondRequest extends StringRequest {
    public final String memoryId;

    public MemoryDeleteSecondRequest(MemoryDeleteListener memoryDeleteListener, MemoryDeleteErrorListener memoryDeleteErrorListener, String memoryId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/memory-delete", memoryDeleteListener, memoryDeleteErrorListener);
        this.memoryId = memoryId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token is read when Volley builds the headers, not at construction.
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memory_id", this.memoryId);
        return hashMap;
    }
}
