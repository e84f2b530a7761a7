/*
 * Volley error callback for the newer friends feed adapter that forwards each failure to
 * MyUtils.showVolleyError with the tag "FriendFeedAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedFiveNewErrorListener implements Response.ErrorListener {
    public final MyFriendsFiveAdapternew adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The context is taken from the adapter when the error arrives, not stored in this
        // listener.
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", adapter.context);

    }

    public FriendFeedFiveNewErrorListener(MyFriendsFiveAdapternew adapter) {
        this.adapter = adapter;
    }
}
