package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Ends the loading state on a failed request. The no-data text is shown if nothing is listed
 * yet.
 */
public final class ExploreErrorListener implements Response.ErrorListener {
    public final MyExploreFragment fragment;

    public ExploreErrorListener(MyExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        fragment.progressLayout.setVisibility(View.GONE);
        if (fragment.exploreList.isEmpty())
            fragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "MyExploreFragment", fragment.getActivity());
    }
}
