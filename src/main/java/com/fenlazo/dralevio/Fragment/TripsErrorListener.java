/*
 * Handles a failed trips-page request by stopping the refresh spinner and showing "No data found",
 * whatever trips tripList already holds. The list itself is left untouched.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TripsErrorListener implements Response.ErrorListener {
    public final CompletedTripFragment fragment;

    public TripsErrorListener(CompletedTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.noDataView.setText("No data found");
        fragment.noDataView.setVisibility(View.VISIBLE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
