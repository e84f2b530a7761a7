/*
 * Volley error callback bound to a MyFriendsFiveAdapternew. It only reports the error through
 * MyUtils.showVolleyError, under the "FriendFeedAdapter" tag and with that adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsFiveNewErrorListener implements Response.ErrorListener {

    private final MyFriendsFiveAdapternew adapter;

    public FriendsFiveNewErrorListener(MyFriendsFiveAdapternew adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }

}
