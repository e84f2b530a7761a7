/*
 * Fetches a friend's profile with a GET that asks for a JSON reply and carries a bearer token from
 * shared preferences. The friend id comes from the activity.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendProfileRequest extends StringRequest {

    public final FriendProfileActivity activity;

    public FriendProfileRequest(FriendProfileActivity activity, String url, FriendProfileResponseListener listener, FriendProfileErrorListener2 errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return params;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The id is read from the activity each time this map is built, not when the request is
        // constructed.
        params.put("friend_id", this.activity.friendId);
        return params;
    }
}
