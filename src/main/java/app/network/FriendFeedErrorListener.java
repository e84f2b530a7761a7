/*
 * Reports friend feed failures through MyUtils.showVolleyError, tagged "FriendFeedAdapter" and
 * using the PostAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.PostAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedErrorListener implements Response.ErrorListener {
    public final PostAdapter adapter;

    public FriendFeedErrorListener(PostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
    }

}
