package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Explore page failures show the no-data text if nothing is listed yet, and stop the refresh
 * spinner.
 */
public final class ExploreErrorHandler implements Response.ErrorListener {
    public final NewMyExploreFragment fragment;

    public ExploreErrorHandler(NewMyExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (fragment.exploreList.isEmpty())
            fragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "MyExploreFragment", fragment.getActivity());
        fragment.swipeRefresh.setRefreshing(false);
    }
}
