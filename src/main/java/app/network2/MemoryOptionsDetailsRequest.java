/*
 * Builds a Volley GET for a URL supplied by the caller, with a JSON Accept header and a bearer
 * token from shared preferences. It has no body, and the reply goes to
 * MemoryOptionsDetailsListener or MemoryOptionsErrorListener.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryOptionsDetailsRequest extends StringRequest {
    public MemoryOptionsDetailsRequest(String str, MemoryOptionsDetailsListener memoryOptionsDetailsListener, MemoryOptionsErrorListener memoryOptionsErrorListener) {
        super(Request.Method.GET, str, memoryOptionsDetailsListener, memoryOptionsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        // The token is fetched when Volley asks for headers, not when the request is constructed.
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }
}
