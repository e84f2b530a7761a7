package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Runs after the timeout and one retry are used up, or on an HTTP error. It shows the no-data text
 * if nothing is listed yet, then reports under the tag "TrendingFragment".
 */
public final  class TrendingErrorListener3 implements Response.ErrorListener {
    public final TrendingFragment fragment;
    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.progressLayout.setVisibility(android.view.View.GONE);
        if (fragment.trendingItems.isEmpty())
            fragment.noDataText.setVisibility(android.view.View.VISIBLE);
        MyUtils.showVolleyError(error,"TrendingFragment",fragment.getActivity());
    }

    public TrendingErrorListener3(TrendingFragment fragment) {
        this.fragment = fragment;
    }
}
