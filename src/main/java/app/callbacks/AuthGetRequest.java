/*
 * Sends a GET string request whose only header is a bearer token. The token is read from shared
 * preferences each time Volley builds the headers, so a token saved after construction is still
 * used.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthGetRequest extends StringRequest {

    public AuthGetRequest(String url, AuthResponseListener listener, NoOpErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return params;
    }
}
