package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request of the create-trip screen that sends the bearer token of the user, read when the
 * request is performed.
 */
public final class AuthenticatedStringRequestB extends StringRequest {

    public AuthenticatedStringRequestB(String url, CreateTripResponseListener listener, SilentErrorListener2 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = android.support.v4.media.n_2.b("Bearer ");
        androidx.viewpager2.adapter.a_2.b(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
