/*
 * Sends an authenticated POST to the fixed follow endpoint with the target user's id as the
 * "friend_id" form field; the caller supplies both the success and error listeners.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

/**
 * Authenticated POST that follows the given user.
 */
public final class FollowUserRequest extends StringRequest {
    /**
     * Kept so that getParams can build the body when Volley sends the request.
     */
    public final String friendId;

    public FollowUserRequest(
            Response.Listener<String> listener, Response.ErrorListener homeSuggestionErrorListener, String friendId) {
        super(Method.POST, "https://www.travelapp.example/api/user/follow-v3",
                listener, homeSuggestionErrorListener);
        this.friendId = friendId;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Same header setup as the other authenticated requests: a JSON Accept header plus an
        // Authorization value built from "Bearer " and the stored apiToken, read at send time.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley form-encodes this map as the POST body.
        HashMap<String, String> paramsList = new HashMap<>();
        paramsList.put("friend_id", this.friendId);
        return paramsList;
    }

}
