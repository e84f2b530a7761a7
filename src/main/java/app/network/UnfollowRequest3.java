/*
 * Authenticated Volley POST to the unfollow-v3 endpoint with a single friend_id form field, built
 * like FollowRequest3 in headers and body. FollowSuggestionResponseListener handles the reply and
 * SuggestFollowerErrorListener shows errors.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowRequest3 extends StringRequest {

    public final String friendId;

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on each call, starting with Accept: application/json, and the
        // helper then adds Authorization from the "Bearer " builder and the stored apiToken.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("friend_id", this.friendId);
        return hashMap;
    }

    public UnfollowRequest3(FollowSuggestionResponseListener responseListener, SuggestFollowerErrorListener errorListener, String friendId) {
        super(Request.Method.POST, "https://www.service.example/api/user/unfollow-v3", responseListener, errorListener);
        this.friendId = friendId;
    }
}
