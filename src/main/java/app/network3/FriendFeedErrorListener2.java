/*
 * Reports a failed Volley request through MyUtils.showVolleyError, using the stored adapter's
 * context and the tag FriendFeedAdapter. The adapter is kept only for its context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.FriendFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedErrorListener2 implements Response.ErrorListener {
    public final FriendFeedAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
    }

    public FriendFeedErrorListener2(FriendFeedAdapter adapter) {
        this.adapter = adapter;
    }
}
