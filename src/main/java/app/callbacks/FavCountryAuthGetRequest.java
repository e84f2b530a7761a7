package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of a favourite countries list (the user's own or a friend's) for FavCountryMapActivity, as
 * JSON, with the stored API token.
 */
public final class FavCountryAuthGetRequest extends StringRequest {

    public FavCountryAuthGetRequest(String url, CountryVisitedResponseListener listener, FavCountryErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
