/*
 * Volley GET for the famous traveller list; replies go to FamousTravellerResponseListener and
 * failures to TrendingErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class FamousTravellerRequest extends StringRequest {
    /**
     * Headers are rebuilt on each call: an Accept of application/json, then putStoredHeader is
     * handed the stored preferences, the apiToken key, a builder begun with "Bearer " and the
     * Authorization header name.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public FamousTravellerRequest(FamousTravellerResponseListener responseListener, TrendingErrorListener errorListener) {
        super(Method.GET, "https://www.travelapp.example/api/user/get-famous-traveller", responseListener, errorListener);
    }
}
