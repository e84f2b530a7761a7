package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * On a network or server error the no-data text is shown if nothing is listed yet. The error is
 * reported and the spinner stopped.
 */
public final class FeedErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        if (fragment.items.isEmpty())
            fragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "HelloWorldFragment", fragment.getActivity());
        fragment.swipeRefresh.setRefreshing(false);
    }

    public final HelloWorldV3Fragment fragment;

    public FeedErrorListener(HelloWorldV3Fragment fragment) {
        this.fragment = fragment;
    }
}
