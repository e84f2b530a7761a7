/*
 * Reports a failed trending-posts request through MyUtils.showVolleyError under tag "TAG" in the
 * fragment's activity. The items and the adapter are left unchanged.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.ViewClasisPostes;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingPostsErrorListener implements Response.ErrorListener {
    public final ViewClasisPostes fragment;

    public TrendingPostsErrorListener(ViewClasisPostes viewClasisPostes) {
        this.fragment = viewClasisPostes;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", this.fragment.getActivity());
    }
}
