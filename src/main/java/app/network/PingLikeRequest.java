/*
 * POST request that likes or unlikes a ping, sending its id and action as form fields with JSON
 * and bearer-token headers; its reply goes to a PingLikeListener and its errors to the home-expand
 * error listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class PingLikeRequest extends StringRequest {

    public final int pingId;
    public final String action;

    public PingLikeRequest(PingLikeListener listener, HomeExpandErrorListener4 errorListener,
                           int pingId, String action) {
        super(Method.POST, "https://www.journeys.example/api/user/ping-like-unlike", listener, errorListener);
        this.pingId = pingId;
        this.action = action;
    }

    @Override
    public Map<String, String> getParams()
    {
        Map<String, String>  params = new HashMap<String, String>();
        // Concatenation turns the int id into decimal text, so 15 is sent as "15".
        params.put("ping_id", "" + pingId);
        params.put("action", action);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The token is read on each call from the "apiToken" key and prefixed with "Bearer ".
        String authToken = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", authToken);
        return headers;
    }
}
