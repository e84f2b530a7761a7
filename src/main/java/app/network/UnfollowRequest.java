/*
 * Posts friend_id to the unfollow-v3 endpoint with a JSON Accept entry and an Authorization entry
 * assembled from "Bearer " and the "apiToken" preference. The reply goes to
 * SuggestAllResponseListener2 and failures go to SuggestAllErrorListener3.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowRequest extends StringRequest {
    public final String friendId;

    public UnfollowRequest(SuggestAllResponseListener2 listener, SuggestAllErrorListener3 errorListener, String friendId) {
        super(Method.POST, "https://www.travelapp.example/api/user/unfollow-v3", listener, errorListener);
        this.friendId = friendId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authBuilder, map, "Authorization");
        return map;
    }

    @Override
    public final Map<String, String> getParams() {
        // friendId is sent exactly as it was passed to the constructor, and this class does not
        // check it.
        Map<String, String> map = new HashMap<>();
        map.put("friend_id", friendId);
        return map;
    }
}
