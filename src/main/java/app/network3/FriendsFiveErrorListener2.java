/*
 * Volley error callback bound to the friends feed adapter that forwards each failure to
 * MyUtils.showVolleyError with the tag "FriendFeedAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsFiveErrorListener2 implements Response.ErrorListener {
    public final MyFriendsFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The adapter's context is read only when the error is delivered.
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", adapter.context);

    }

    public FriendsFiveErrorListener2(MyFriendsFiveAdapter adapter) {
        this.adapter = adapter;
    }
}
