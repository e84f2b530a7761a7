/*
 * Volley error callback for FriendsHangoutLikeRequest. It passes the error, the tag
 * "FriendFeedAdapter" and the MyFriendsFiveAdapternew context to MyUtils.showVolleyError and
 * touches no rows or dialogs.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsFeedErrorListener2 implements Response.ErrorListener {
    public final MyFriendsFiveAdapternew adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
    }

    public FriendsFeedErrorListener2(MyFriendsFiveAdapternew adapter) {
        this.adapter = adapter;
    }
}
