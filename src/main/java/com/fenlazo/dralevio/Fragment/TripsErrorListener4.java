package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TripsErrorListener4 implements Response.ErrorListener {

    private final FavouriteTripsFragment fragment;

    public TripsErrorListener4(FavouriteTripsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any Volley failure, including a timeout after the retry, shows the message if nothing is
     * listed yet.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.noDataText.setText("No data found");
        if (fragment.trips.isEmpty())
            fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
