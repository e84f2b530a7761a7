/*
 * Handles a failed trending refresh by clearing the fragment's progress and refresh indicators,
 * showing its no-data view, and reporting the error.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class RefreshErrorListener implements Response.ErrorListener {

    private final MyTrendingFragment trendingFragment;

    public RefreshErrorListener(MyTrendingFragment trendingFragment) {
        this.trendingFragment = trendingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        trendingFragment.noDataView.setVisibility(View.VISIBLE);
        // The error is shown against the fragment's activity before the refresh indicator is
        // stopped.
        MyUtils.showVolleyError(error, "MyTrendingFragment", trendingFragment.getActivity());
        // Without this, the pull-to-refresh spinner would keep running after the failure.
        trendingFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
