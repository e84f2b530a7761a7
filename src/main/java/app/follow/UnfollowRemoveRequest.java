/*
 * Sends friend_id=userId as a form-encoded POST to the unfollow-v3 endpoint, with a JSON Accept
 * header and a bearer token. The reply goes to UnfollowRemoveListener, which drops the row, and
 * failures go to UnfollowRemoveErrorListener. It differs from UnfollowRequest only in the listener
 * types its constructor accepts.
 */
package app.follow;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowRemoveRequest extends StringRequest {

    public final String userId;

    public UnfollowRemoveRequest(UnfollowRemoveListener unfollowRemoveListener, UnfollowRemoveErrorListener unfollowRemoveErrorListener, String userId) {
        super(Request.Method.POST, "https://www.voyager.example/api/user/unfollow-v3", unfollowRemoveListener, unfollowRemoveErrorListener);
        this.userId = userId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // Volley form-encodes this map into the POST body when it performs the request.
        map.put("friend_id", userId);
        return map;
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
