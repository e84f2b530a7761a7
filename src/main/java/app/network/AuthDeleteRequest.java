/*
 * DELETE string request whose headers ask for JSON and carry the stored API token as a bearer
 * credential; its replies go to the muse-explore listeners.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthDeleteRequest extends StringRequest {
    public AuthDeleteRequest(String url, MuseExploreResponseListener listener, MuseExploreErrorListener errorListener) {
        super(Method.DELETE, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        String authToken = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", authToken);
        return headers;
    }
}
