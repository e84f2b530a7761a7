/*
 * A GET request for a friend's souvenirs that returns the body as a string. Each call to
 * getHeaders adds a bearer token read from the shared preferences under apiToken.
 */
package app.friend.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendSouvenirsRequest extends StringRequest {
    /**
     * Success and failure go to the two listeners.
     */
    public FriendSouvenirsRequest(String str, FriendSouvenirsResponseListener friendSouvenirsResponseListener, FriendSouvenirsErrorListener friendSouvenirsErrorListener) {
        super(Request.Method.GET, str, friendSouvenirsResponseListener, friendSouvenirsErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so the token is the one stored when Volley asks for
        // headers. If apiToken is absent, getString returns null and StringBuilder appends the
        // text "null".
        Map<String, String> hashMap = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        stringBuilder.append(MyApplication.sharedPreferences.getString("apiToken", null));
        hashMap.put("Authorization", stringBuilder.toString());
        return hashMap;
    }
}
