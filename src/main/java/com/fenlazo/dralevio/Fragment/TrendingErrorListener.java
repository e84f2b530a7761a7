/*
 * Handles a failed trending-page request: hides the progress view, shows the empty text even when
 * earlier pages are still listed, reports the error through MyUtils and stops the swipe-refresh
 * spinner.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingErrorListener implements Response.ErrorListener {

    public final MyTrendingFragment fragment;

    public TrendingErrorListener(MyTrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.emptyText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(it, "MyTrendingFragment", this.fragment.getActivity());
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
