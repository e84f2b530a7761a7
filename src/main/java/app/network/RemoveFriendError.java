package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed remove-friend request in the friends list's context.
 */
public final class RemoveFriendError implements Response.ErrorListener {
    public final MyFriendsAdapter adapter;

    public RemoveFriendError(MyFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyFriendsAdapter", adapter.context);
    }
}
