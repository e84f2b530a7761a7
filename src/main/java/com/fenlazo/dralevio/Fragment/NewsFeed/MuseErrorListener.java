/*
 * Handles a failed muse list request: passes the Volley error and the fragment's activity to the
 * shared error display, then stops the fragment's swipe-refresh spinner.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseErrorListener implements Response.ErrorListener {
    public final MuseFragment2 fragment;

    public MuseErrorListener(MuseFragment2 museFragment) {
        this.fragment = museFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MuseFragment", this.fragment.getActivity());
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
