/*
 * Sends a GET to a caller-supplied URL with a bearer Authorization header built from the stored
 * token. The string body goes to the given listener and failures go to the error listener.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import java.util.HashMap;
import java.util.Map;

public final class AuthGetRequest extends StringRequest {
    public AuthGetRequest(String url, TrendingUsersListener listener, ContextErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the POST requests in this package, this request adds no Accept header, only
        // Authorization.
        String apiToken = "Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        params.put("Authorization", apiToken);
        return params;
    }
}
