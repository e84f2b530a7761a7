/*
 * Volley error callback for the ongoing-trips page request. It shows OnGoingFragment's no-data
 * image on any failure, even when earlier pages already filled the list.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TripsErrorListener7 implements Response.ErrorListener {
    private final OnGoingFragment fragment;

    public TripsErrorListener7(OnGoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.noDataView.setVisibility(View.VISIBLE);
    }
}
