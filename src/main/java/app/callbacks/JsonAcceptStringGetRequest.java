/*
 * GET string request that asks for JSON and carries a bearer token from shared preferences. One
 * constructor takes any URL with the friend-search and copy-trip listeners, while the other
 * targets a fixed category endpoint. Both use the same headers.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class JsonAcceptStringGetRequest extends StringRequest {

    /**
     * Pairs the friend-search listener with the copy-trip error listener, so a failure reveals
     * that listener's error view.
     */
    public JsonAcceptStringGetRequest(String url, SearchFriendResponseListener listener, CopyTripErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    /**
     * The trip categories for the copy-trip spinner.
     */
    public JsonAcceptStringGetRequest(CopyTripCategoryListener listener, helpers.CopyTripCategoryErrorListener errorListener) {
        super(Method.GET, "https://www.travel-service.example/api/user/get-trip-category", listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }
}
