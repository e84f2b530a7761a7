/*
 * Volley POST that unfollows another user, with the friend's id fixed at construction. It sends
 * JSON Accept and the stored bearer token. The reply goes to UnfollowResponseListener, and
 * failures go to FriendProfileErrorListener4.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class UnfollowUserRequest extends StringRequest {
    /**
     * Kept as given, with no conversion, and sent as the friend_id form field.
     */
    public final String friendId;

    public UnfollowUserRequest(UnfollowResponseListener unfollowResponseListener, FriendProfileErrorListener4 friendProfileErrorListener4, String friendId) {
        super(Method.POST,
                "https://www.travelapp.example/api/user/unfollow-v3",
                unfollowResponseListener,
                friendProfileErrorListener4);
        this.friendId = friendId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built per call, so the token saved at send time is the one used.
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map holding friend_id as its only entry.
        Map<String, String> map = new HashMap<>();
        map.put("friend_id", this.friendId);
        return map;
    }
}
