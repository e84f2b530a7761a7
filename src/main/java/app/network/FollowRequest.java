/*
 * Authenticated POST that sends the friend id as its single form parameter, friend_id; the reply
 * goes to a FollowResponseListener and failures to a FollowErrorListener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import network.FollowResponseListener;

public final class FollowRequest extends StringRequest {
    public final String friendId;

    public FollowRequest(FollowResponseListener listener, FollowErrorListener errorListener, String friendId) {
        super(Method.POST, "https://www.backend.example/api/user/follow-v3", listener, errorListener);
        this.friendId = friendId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("friend_id", this.friendId);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Starts from a map built from the pair Accept and application/json, so the Authorization
        // entry is added beside it rather than into a fresh map.
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), params, "Authorization");
        return params;
    }
}
