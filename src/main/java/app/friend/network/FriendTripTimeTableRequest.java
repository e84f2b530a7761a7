/*
 * A GET request for a friend's trip timetable that returns the raw body as a string. Its only
 * header is an Authorization bearer token, read from shared preferences under apiToken.
 */
package app.friend.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendTripTimeTableRequest extends StringRequest {
    public FriendTripTimeTableRequest(String str, FriendTripTimeTableResponseListener friendTripTimeTableResponseListener, FriendTripTimeTableErrorListener friendTripTimeTableErrorListener) {
        // Success and failure go to the two listeners.
        super(Request.Method.GET, str, friendTripTimeTableResponseListener, friendTripTimeTableErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map is rebuilt on every call, so the token is read when Volley asks for headers. If
        // no token is stored, the header value becomes "Bearer null".
        Map<String, String> hashMap = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        stringBuilder.append(MyApplication.sharedPreferences.getString("apiToken", null));
        hashMap.put("Authorization", stringBuilder.toString());
        return hashMap;
    }
}
