/*
 * Sends a like or unlike for one memory as an authenticated POST, with the memory id and the
 * action as form fields. Success goes to TripLikeExploreListener. Failure goes to
 * MyExploreErrorListener2, which reports the error for MyTrendingAdapter.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest5 extends StringRequest {
    public final int memoryId;
    public final String action;

    public MemoryLikeRequest5(TripLikeExploreListener listener, MyExploreErrorListener2 errorListener, int memoryId, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        String apiToken = "Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        params.put("Authorization", apiToken);
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The int id is sent as decimal text, so memory 3 becomes "3".
        params.put("memory_id" + "", memoryId + "");
        params.put("action", action);
        return params;
    }
}
