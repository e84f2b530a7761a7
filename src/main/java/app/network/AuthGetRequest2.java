/*
 * GET string request that adds a JSON Accept header and the stored API token as a bearer
 * Authorization header, taking any String listener and error listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthGetRequest2 extends StringRequest {
    public AuthGetRequest2(String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The token is read from the "apiToken" key each time the headers are built and prefixed
        // with "Bearer " and a space.
        String authToken = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", authToken);
        return headers;
    }
}
