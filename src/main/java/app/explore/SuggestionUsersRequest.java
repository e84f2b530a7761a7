package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated GET for suggested users. Results reach SuggestionResponse and failures reach
 * ExploreErrorListener.
 */
public final class SuggestionUsersRequest extends StringRequest {
    public SuggestionUsersRequest(SuggestionResponse listener, ExploreErrorListener errorListener) {
        super(Method.GET, "https://www.travelservice.example/api/user/all-suggestion-users", listener, errorListener);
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
