/*
 * GET request whose reply goes to EmptyStringResponseListener, which does nothing with it, and
 * whose failures go to Player2ErrorListener, so only the error path has an effect here.
 */
package app.dralevio.volley;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class Player2StringRequest extends StringRequest {
    // Sends the stored API token as a bearer token.
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // A new map is built and preferences are read on each call, so the token current at send
        // time is used.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public Player2StringRequest(String url, EmptyStringResponseListener emptyStringResponseListener, Player2ErrorListener player2ErrorListener) {
        super(Method.GET, url, emptyStringResponseListener, player2ErrorListener);
    }
}
