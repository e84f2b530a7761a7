/*
 * Issues an authenticated GET through Volley. Each outgoing request asks for JSON and carries the
 * saved API token as a bearer credential, and success and error go to the listeners given at
 * construction.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final  class AuthenticatedGetRequest2 extends StringRequest {
    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Accept", "application/json");
        // The token is read from shared preferences each time the headers are built, so a token
        // saved after construction is still sent.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));

        return headers;
    }

    public AuthenticatedGetRequest2(String url, SouvenirCommentDeleteListener listener, SouvenirCommentErrorListener3 errorListener) {
        super(Method.GET,url, listener, errorListener);
    }
}
