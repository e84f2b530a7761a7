/*
 * GET request that sends a JSON Accept header plus an Authorization header. That header is handed
 * to putStoredHeader with a Bearer prefix and the apiToken key. Replies go to
 * WeatherResponseListener and errors to EmptyErrorListener, which drops them.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TokenStringGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // Built on each send, so the stored preferences are read when Volley sends the request.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    /**
     * The parameter types fix which listener classes can be used; only the URL varies.
     */
    public TokenStringGetRequest(String url, WeatherResponseListener responseListener, EmptyErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }
}
