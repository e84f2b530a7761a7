/*
 * Issues a GET to a caller-supplied URL with the saved token as a bearer header and reports to the
 * hangout listener pair. It supplies no form fields.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {

    /**
     * The URL is used exactly as given, so any query values must already be encoded in it.
     */
    public AuthenticatedStringRequest(String url, HangoutRemoveResponseListener listener, HangoutOptionsErrorListener5 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
