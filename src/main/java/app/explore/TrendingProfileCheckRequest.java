package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated GET to the check-profile endpoint. The body goes to TrendingProfileCheckResponse
 * as a raw string.
 */
public final class TrendingProfileCheckRequest extends StringRequest {
    public TrendingProfileCheckRequest(TrendingProfileCheckResponse listener, TrendingErrorListener2 errorListener) {
        super(Method.GET, "https://www.travelservice.example/api/user/check-profile", listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        // Read on every header request, so the token current at send time is used.
        header.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return header;
    }

}
