/*
 * Volley error handler that shows the failure through MyUtils under the friend adapter's own
 * logTag and context; it does not call dismisProgressDialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsErrorListener implements Response.ErrorListener {

    public final MyFriendFriendsAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, this.adapter.logTag, this.adapter.context);
    }

    public FriendsErrorListener(MyFriendFriendsAdapter adapter) {
        this.adapter = adapter;
    }
}
