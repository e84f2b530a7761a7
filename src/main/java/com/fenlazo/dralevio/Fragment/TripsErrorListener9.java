package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any failure stops the spinner, and shows the empty image if nothing is listed yet.
 */
public final class TripsErrorListener9 implements Response.ErrorListener {
    public final UpComingFragment fragment;

    public TripsErrorListener9(UpComingFragment upComingFragment) {
        this.fragment = upComingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (fragment.tripsList.isEmpty())
            fragment.noDataImage.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setRefreshing(false);
    }
}
