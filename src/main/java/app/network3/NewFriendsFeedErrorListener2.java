/*
 * Volley error callback for NewMyFriendsFiveAdapter requests. Every failure is shown by
 * MyUtils.showVolleyError under the tag "FriendFeedAdapter", using the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewFriendsFeedErrorListener2 implements Response.ErrorListener {
    public final NewMyFriendsFiveAdapter adapter;

    public NewFriendsFeedErrorListener2(NewMyFriendsFiveAdapter newMyFriendsFiveAdapter) {
        this.adapter = newMyFriendsFiveAdapter;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
