/*
 * Volley error callback for MyFriendsFiveAdapternew requests. Each error is reported through
 * MyUtils.showVolleyError under the tag "FriendFeedAdapter", using the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedErrorListener6 implements Response.ErrorListener {
    public final MyFriendsFiveAdapternew adapter;

    public FriendFeedErrorListener6(MyFriendsFiveAdapternew myFriendsFiveAdapternew) {
        this.adapter = myFriendsFiveAdapternew;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
