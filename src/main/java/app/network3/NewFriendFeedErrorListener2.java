/*
 * Volley error callback for the new friend feed adapter that passes each failure to
 * MyUtils.showVolleyError with the tag "FriendFeedAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewFriendFeedTwoAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewFriendFeedErrorListener2 implements Response.ErrorListener {
    public final NewFriendFeedTwoAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // adapter.context is read at delivery time rather than captured here.
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", adapter.context);

    }

    public NewFriendFeedErrorListener2(NewFriendFeedTwoAdapter adapter) {
        this.adapter = adapter;
    }
}
