/*
 * Volley error callback for the friends feed adapter that forwards each failure to
 * MyUtils.showVolleyError with the tag "FriendFeedAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedFiveErrorListener implements Response.ErrorListener {
    public final MyFriendsFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // adapter.context is read at error time, so the adapter must still hold a usable context
        // when the failure is delivered.
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", adapter.context);

    }

    public FriendFeedFiveErrorListener(MyFriendsFiveAdapter adapter) {
        this.adapter = adapter;
    }
}
