/*
 * Volley error callback for FriendTripsFragment.loadTrips: it shows the first no-data image, stops
 * the pull-to-refresh spinner and closes the progress dialog, leaving tripsList and currentPage
 * unchanged.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsErrorListener5 implements Response.ErrorListener {
    public final FriendTripsFragment fragment;

    public TripsErrorListener5(FriendTripsFragment friendTripsFragment) {
        this.fragment = friendTripsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.fragment.noDataImage1.setVisibility(View.VISIBLE);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.dismisProgressDialog();
    }
}
