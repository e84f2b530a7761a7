/*
 * Handles a failed feed page request for a HelloWorldFragment by showing its empty view, passing
 * the error to the shared Volley error display and stopping the pull-to-refresh indicator.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HelloWorldErrorListener implements Response.ErrorListener {
    public HelloWorldErrorListener(HelloWorldFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shown even when earlier pages are already listed.
        owner.emptyView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "HelloWorldFragment", owner.getActivity());
        owner.swipeRefreshLayout.setRefreshing(false);
    }

    public final HelloWorldFragment owner;
}
