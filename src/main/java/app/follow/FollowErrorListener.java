/*
 * Handles errors for FollowRequest by passing the Volley error and the adapter's context to
 * MyUtils.showVolleyError under the tag "TAG".
 */
package app.follow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FollowErrorListener implements Response.ErrorListener {

    public final FollowerAdapter adapter;

    public FollowErrorListener(FollowerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", this.adapter.context);
    }
}
