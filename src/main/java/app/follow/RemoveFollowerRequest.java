/*
 * Sends a GET to a URL built by the caller, with a JSON Accept header and a bearer token read from
 * shared preferences each time Volley asks for headers. Success goes to RemoveFollowerListener,
 * and failures go to RemoveErrorListener.
 */
package app.follow;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class RemoveFollowerRequest extends StringRequest {
    public RemoveFollowerRequest(String url, RemoveFollowerListener removeFollowerListener, RemoveErrorListener removeErrorListener) {
        // A GET, so the follower id travels in the URL and no body is sent.
        super(Request.Method.GET, url, removeFollowerListener, removeErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }
}
