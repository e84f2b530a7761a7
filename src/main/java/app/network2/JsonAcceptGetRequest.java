/*
 * Performs an authenticated GET to a caller-supplied URL. It asks for a JSON reply through the
 * Accept header, sends the saved token as a bearer header and delivers results to the
 * memory-details listener pair.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class JsonAcceptGetRequest extends StringRequest{

    public JsonAcceptGetRequest(String url, MemoryDetailsResponseListener listener, MemoryOptionsTwoErrorListener3 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");

        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }

}
