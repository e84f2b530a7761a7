/*
 * Builds a GET string request for visited-country data that asks for a JSON reply and sends a
 * bearer token from shared preferences. The token is read when Volley builds the headers, and
 * results go to the given listeners.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class JsonAcceptGetRequest extends StringRequest {

    public JsonAcceptGetRequest(String url, VisitedCountryResponseListener listener, VisitedCountryErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }
}
