/*
 * POST request that likes or unlikes a memory; it sends the id and the action as form fields with
 * JSON and bearer-token headers, and its reply goes to the trip-timeline listeners.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest3 extends StringRequest {

    public final int memoryId;
    public final String action;

    public MemoryLikeRequest3(TripTimeLineLikeResponseListener2 listener, TripTimeLineErrorListener2 errorListener,
                              int memoryId, String action) {
        super(Method.POST, "https://www.journeys.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public Map<String, String> getParams()
    {
        // Volley form-encodes this map as the POST body.
        Map<String, String>  params = new HashMap<String, String>();
        // Concatenating with "" turns the int into decimal text, so 42 becomes "42".
        params.put("memory_id", "" + memoryId);
        params.put("action", action);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        String authToken = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", authToken);
        // token is read once more; the result is not used
        MyApplication.sharedPreferences.getKey("apiToken");
        return headers;
    }
}
