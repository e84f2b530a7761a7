/*
 * Sends a Volley GET request for the given URL with a JSON Accept header and a bearer token from
 * the stored "apiToken". The reply goes to a PlanHangoutFriendsResponseListener and errors to a
 * PlanHangoutErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class PlanHangoutStringRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        // The token is read when Volley builds the headers, so the current stored value is sent.
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        params.put("Authorization", builder.toString());
        return params;
    }

    public PlanHangoutStringRequest(String url, PlanHangoutFriendsResponseListener responseListener, PlanHangoutErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }
}
