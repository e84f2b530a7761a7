/*
 * Defines the GET request for the hangout list. Its reply goes to a generic hangout response
 * listener and failures go to a hangout error listener.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutListRequest extends StringRequest {
    public HangoutListRequest(HangoutResponseListener listener, HangoutErrorListener errorListener) {
        super(Request.Method.GET, "https://www.backend.example/api/hangout/list",listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        // The token is looked up in shared preferences each time Volley builds the headers.
        headers.put("Authorization", "Bearer "+MyApplication.sharedPreferences.getString("apiToken",null));

        return headers;
    }
}
