/*
 * A Volley POST to the match-trending endpoint that sends the caller's country code and type as
 * the form fields "country_code" and "type". The request asks for JSON and carries an
 * Authorization value built from the "Bearer " prefix and the stored "apiToken" preference.
 * Replies go to TrendingMemoryResponseListener and failures to TrendingMemoryErrorListener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class MatchTrendingRequest2 extends StringRequest {
    public MatchTrendingRequest2(TrendingMemoryResponseListener responseListener,
                                 TrendingMemoryErrorListener errorListener,
                                 String countryCode,
                                 String type) {
        super(Method.POST, "https://www.wanderly.example/api/user/match-trending", responseListener, errorListener);
        this.countryCode = countryCode;
        this.type = type;
    }

    /**
     * Set once in the constructor and read only by getParams, which sends both values unchanged.
     */
    public final String countryCode;
    public final String type;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearerBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerBuilder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley form-encodes this map as the POST body.
        Map<String, String> params = new HashMap<>();
        params.put("country_code", this.countryCode);
        params.put("type", this.type);
        params.toString();
        return params;
    }
}
