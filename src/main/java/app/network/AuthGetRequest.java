/*
 * Authenticated GET to a caller-supplied URL; it adds only the Authorization header and has no
 * parameters, so no body is sent.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthGetRequest extends StringRequest {

    public AuthGetRequest(String url, HangoutRemoveResponseListener2 listener, HangoutErrorListener3 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }


    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // Built when Volley asks for headers at send time, so a token saved after the request was
        // created is still used.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), params, "Authorization");
        return params;
    }
}
