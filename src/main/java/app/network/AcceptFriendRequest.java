/*
 * Volley POST that accepts a friend request by sending friend_id and related_id as form
 * parameters, with a bearer Authorization header built from the stored apiToken. The reply goes to
 * NotificationReadListener and a failure to NotificationErrorListener, and both of them update the
 * notification row.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AcceptFriendRequest extends StringRequest {

    public final String friendId;

    public final String relatedId;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The helper gets a builder already holding "Bearer ", the preference key "apiToken", the
        // map and the header name "Authorization", and fills the raw map that is returned.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("friend_id", this.friendId);
        hashMap.put("related_id", this.relatedId);
        hashMap.toString();
        return hashMap;
    }

    public AcceptFriendRequest(NotificationReadListener notificationReadListener, NotificationErrorListener notificationErrorListener, String friendId, String relatedId) {
        super(Request.Method.POST, "https://www.service.example/api/user/accept-friend-request", notificationReadListener, notificationErrorListener);
        this.friendId = friendId;
        this.relatedId = relatedId;
    }
}
