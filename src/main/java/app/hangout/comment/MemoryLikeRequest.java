/*
 * Builds the POST that likes or unlikes a hangout memory. It sends the memory id, the action
 * string and the id of the hangout the memory belongs to. That hangout id is looked up in the
 * adapter's list at the stored position when the body is built.
 */
package app.hangout.comment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Hangout.HangoutMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest extends StringRequest {
    
    public final HangoutMemoryAdapter adapter;
    public final int memoryId;
    public final String action;
    /**
     * The position indexes the adapter's memories list and must still point at the same memory
     * when Volley asks for the parameters.
     */
    public final int position;

    public MemoryLikeRequest(HangoutMemoryAdapter hangoutMemoryAdapter, MemoryLikeListener memoryLikeListener,
                             MemoryLikeErrorListener memoryLikeErrorListener, int memoryId, String action, int position) {
        super(Method.POST, "https://www.backend.example/api/hangout/memory/hangout-like-unlike",memoryLikeListener,memoryLikeErrorListener);
        this.adapter = hangoutMemoryAdapter;
        this.memoryId = memoryId;
        this.action = action;
        this.position = position;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer "+MyApplication.sharedPreferences.getString("apiToken",null));

        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The int id becomes a string by concatenation; for example, 42 becomes "42".
        params.put("hangout_memory_id",memoryId+"");
        params.put("action",action);
        params.put("hangout_id",adapter.memories.get(position).getHangoutBean().getId());
        adapter.memories.get(position).getHangoutBean().getId();
        return params;
    }
}
