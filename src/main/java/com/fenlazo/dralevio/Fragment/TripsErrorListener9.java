package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any failure shows the empty image and stops the spinner, even when earlier pages are already on
 * screen.
 */
public final class TripsErrorListener9 implements Response.ErrorListener {
    public final UpComingFragment fragment;

    public TripsErrorListener9(UpComingFragment upComingFragment) {
        this.fragment = upComingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        fragment.noDataImage.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setRefreshing(false);
    }
}
