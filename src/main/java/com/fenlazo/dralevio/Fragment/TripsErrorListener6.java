/*
 * When a trips request fails, shows the first no-data image and stops both the pull-to-refresh
 * spinner and the progress dialog opened by loadTrips.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

final class TripsErrorListener6 implements Response.ErrorListener {
    private final MyTripsFragment fragment;

    TripsErrorListener6(MyTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.noDataImage1.setVisibility(View.VISIBLE);
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.dismisProgressDialog();
    }
}
