/*
 * Volley error callback for a wish-list page request. It sets the empty-list message, shows it
 * only when the fragment holds no trips, and stops the swipe-refresh spinner so that a failed
 * pull-to-refresh still ends.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TripsErrorListener10 implements Response.ErrorListener {

    public final WishListFragment fragment;

    public TripsErrorListener10(WishListFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Any request error shows "No data found" if nothing is listed yet.
        fragment.noDataText.setText("No data found");
        if (fragment.trips.isEmpty())
            fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
