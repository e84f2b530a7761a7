/*
 * Volley failure callback for the follow request. When the request fails, it passes the error, a
 * fixed log tag and the adapter's context to MyUtils.showVolleyError.
 */
package app.blogger.follow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.bloggerFragments.NewFamousBloggerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FollowErrorListener implements Response.ErrorListener {
    public final NewFamousBloggerAdapter adapter;

    public FollowErrorListener(NewFamousBloggerAdapter newFamousBloggerAdapter) {
        this.adapter = newFamousBloggerAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", this.adapter.context);
    }
}
