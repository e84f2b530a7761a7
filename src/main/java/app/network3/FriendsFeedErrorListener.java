/*
 * Passes Volley errors to MyUtils.showVolleyError with the NewMyFriendsFiveAdapter's context and
 * the tag FriendFeedAdapter. The adapter is held only for that context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsFeedErrorListener implements Response.ErrorListener {
    public final NewMyFriendsFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
    }

    public FriendsFeedErrorListener(NewMyFriendsFiveAdapter adapter) {
        this.adapter = adapter;
    }
}
