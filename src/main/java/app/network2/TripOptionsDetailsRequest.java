/*
 * Builds a Volley GET for a URL supplied by the caller, with a JSON Accept header and a bearer
 * token from shared preferences. The reply goes to TripOptionsDetailsListener or
 * TripOptionsErrorListener.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripOptionsDetailsRequest extends StringRequest {
    public TripOptionsDetailsRequest(String str, TripOptionsDetailsListener tripOptionsDetailsListener, TripOptionsErrorListener tripOptionsErrorListener) {
        super(Request.Method.GET, str, tripOptionsDetailsListener, tripOptionsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        // The token is read each time the headers are built, so the token stored most recently is
        // sent.
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }
}
