/*
 * Reports a failed friends-list request through MyUtils.showVolleyError under the tag
 * "MyFriendsAdapter" with the adapter's context, and leaves the list unchanged.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyFriendsErrorListener implements Response.ErrorListener {
    public final MyFriendsAdapter adapter;

    public MyFriendsErrorListener(MyFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyFriendsAdapter", this.adapter.context);
    }
}
