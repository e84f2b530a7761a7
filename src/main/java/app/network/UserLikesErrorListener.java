/*
 * Error callback for the user-likes list: it first closes the progress dialog through
 * MyUtils.dismisProgressDialog, then passes the Volley error, a "UserLikesListAdapter" tag and the
 * adapter's context to MyUtils.showVolleyError.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UserLikesErrorListener implements Response.ErrorListener {
    public final UserLikesListAdapter adapter;

    public UserLikesErrorListener(UserLikesListAdapter userLikesListAdapter) {
        adapter = userLikesListAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "UserLikesListAdapter", adapter.context);
    }
}
