package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated GET to the check-profile endpoint. The body reaches ProfileCheckResponse as a raw
 * string.
 */
public final class ProfileCheckRequest extends StringRequest {
    public ProfileCheckRequest(ProfileCheckResponse listener, ProfileCheckErrorListener errorListener) {
        super(Method.GET, "https://www.travelservice.example/api/user/check-profile", listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        // Read each time Volley asks for headers, so the token current at send time is used.
        header.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return header;
    }

}
