/*
 * Form POST that sends a friend request for the given friend id. The reply goes to
 * DismissProgressListener and failures to ExploreErrorListener2, and both of these close the
 * progress dialog.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/** POST user/send-friend-request with a {@code friend_id} body. */
public final class FriendRequestSendRequest extends StringRequest {

    private final String friendId;

    public FriendRequestSendRequest(DismissProgressListener listener, ExploreErrorListener2 errorListener, String friendId) {
        super(Method.POST, "https://www.travel-service.example/api/user/send-friend-request", listener, errorListener);
        this.friendId = friendId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map starts empty, so unlike the other requests here no Accept header is sent. It
        // holds only the entry the helper puts under Authorization from the "Bearer " builder and
        // the apiToken key.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("friend_id", friendId);
        return params;
    }
}
