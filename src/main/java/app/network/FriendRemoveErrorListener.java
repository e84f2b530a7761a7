package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed remove-friend request in the friend's friends list's context.
 */
public final class FriendRemoveErrorListener implements Response.ErrorListener {
    public final MyFriendFriendsAdapter adapter;

    public FriendRemoveErrorListener(MyFriendFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, adapter.logTag, adapter.context);
    }
}
