/*
 * Authenticated POST to the match-trending endpoint that sends a country code and a type as form
 * fields. The bearer header is built from the stored apiToken each time Volley sends the request.
 * CubeDataResponseListener receives the reply and CubeDataErrorListener reports failures.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class MatchTrendingRequest extends StringRequest {
    public final String countryCode;
    public final String type;

    @Override
    public final Map<String, String> getHeaders() {
        // Runs at send time, so a token saved after construction but before sending is still used.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> data = new HashMap<>();
        // HashMap accepts a null value, but Volley fails when it encodes a null field into the
        // body, so countryCode and type must be non-null.
        data.put("country_code", this.countryCode);
        data.put("type", this.type);
        data.toString();
        return data;
    }

    public MatchTrendingRequest(CubeDataResponseListener cubeDataResponseListener, CubeDataErrorListener cubeDataErrorListener, String countryCode, String type) {
        super(Request.Method.POST, "https://www.backend.example/api/user/match-trending", cubeDataResponseListener, cubeDataErrorListener);
        this.countryCode = countryCode;
        this.type = type;
    }
}
