/*
 * Reports a failed trending-feed page load through MyUtils.showVolleyError, tagged
 * "MyTrendingFragment" and shown against the fragment's activity.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingFeedErrorListener implements Response.ErrorListener {

    private final MyTrendingFragment trendingFragment;

    public TrendingFeedErrorListener(MyTrendingFragment trendingFragment) {
        this.trendingFragment = trendingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Unlike RefreshErrorListener, it changes no fragment state; bloggersLoading is not
        // cleared here.
        MyUtils.showVolleyError(error, "MyTrendingFragment", trendingFragment.getActivity());
    }
}
