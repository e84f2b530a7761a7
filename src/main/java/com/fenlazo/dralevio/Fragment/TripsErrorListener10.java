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
        // Any request error shows "No data found", even when earlier pages are already listed.
        fragment.noDataText.setText("No data found");
        fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
