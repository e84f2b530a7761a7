/*
 * A GET request for a friend's visa list that returns a string body. Unlike the souvenir and
 * timetable requests, it also sends an Accept header for JSON along with the bearer token.
 */
package app.friend.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendVisaRequest extends StringRequest {
    public FriendVisaRequest(String str, FriendVisaResponseListener friendVisaResponseListener, FriendVisaErrorListener friendVisaErrorListener) {
        super(Request.Method.GET, str, friendVisaResponseListener, friendVisaErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on each call, and apiToken is read at that moment; if the token is
        // absent, the header value becomes "Bearer null".
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/json");
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        stringBuilder.append(MyApplication.sharedPreferences.getString("apiToken", null));
        hashMap.put("Authorization", stringBuilder.toString());
        return hashMap;
    }
}
