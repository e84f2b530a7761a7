/*
 * Handles a failed memory-page request: the Volley error goes to MyUtils.showVolleyError with the
 * tag "AllMemoryFragment" and the fragment's activity. The fragment's pull-to-refresh spinner is
 * then stopped so it does not keep spinning.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllMemoryErrorListener implements Response.ErrorListener {
    public final AllMemoryFragment fragment;

    public AllMemoryErrorListener(AllMemoryFragment allMemoryFragment) {
        this.fragment = allMemoryFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "AllMemoryFragment", this.fragment.getActivity());
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
