/*
 * Builds a Volley GET whose headers carry a JSON Accept value and an Authorization entry derived
 * from the "apiToken" preference. Success and failure go to the two listeners passed to the
 * constructor.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.ExperienceDetailsResponseListener;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request that sends a JSON accept header and the bearer token of the user.
 */
public final class AuthenticatedStringRequest extends StringRequest {

    public AuthenticatedStringRequest(String url, ExperienceDetailsResponseListener listener, ViewExperienceErrorListener viewExperienceErrorListener) {
        super(Request.Method.GET, url, listener, viewExperienceErrorListener);
    }

    /**
     * Volley reads this when it sends the request. The helper receives the stored preferences, the
     * key "apiToken", a builder started with "Bearer ", the header map and the header name
     * "Authorization".
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.of("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
