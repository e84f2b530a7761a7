/*
 * GET string request bound to the fav-places remove and error listeners, with headers that ask for
 * JSON and carry the stored API token as a bearer credential.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthGetStringRequest extends StringRequest {
    public AuthGetStringRequest(String url, FavPlacesRemoveResponseListener listener, FavPlacesErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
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
