/*
 * Authenticated GET to the check-profile endpoint, whose reply goes to
 * ProfileCheckResponseListener and whose failures go to HomeFragmentErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class ProfileCheckRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt on each call: HeaderMapFactory gets the Accept/application/json
        // pair, then StoredHeaderHelper gets the stored "apiToken" key, a "Bearer " prefix and the
        // "Authorization" name.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public ProfileCheckRequest(ProfileCheckResponseListener profileCheckResponseListener, HomeFragmentErrorListener homeFragmentErrorListener) {
        super(Method.GET, "https://www.journeys.example/api/user/check-profile", profileCheckResponseListener, homeFragmentErrorListener);
    }
}
