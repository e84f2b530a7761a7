/*
 * Sends a Volley GET request to the given URL, with headers that ask for JSON and carry the stored
 * "apiToken" as a bearer token; the reply and any error go to the two listeners passed to the
 * constructor.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        // The token is read when Volley asks for the headers, so a token saved after the request
        // was built is still the one sent.
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        params.put("Authorization", builder.toString());
        return params;
    }

    public AuthorizedStringRequest(String url, MemoryDetailsResponseListener responseListener, EditAudioMemoryErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }
}
