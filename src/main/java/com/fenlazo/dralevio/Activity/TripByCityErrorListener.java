/*
 * Handles a failed trip-by-city request by showing the no data text in the activity's empty-state
 * view, and changes nothing else on the activity.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TripByCityErrorListener implements Response.ErrorListener {
    public final FellowTravellersActivity activity;

    public TripByCityErrorListener(FellowTravellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.noDataView.setText("No data found");
        activity.noDataView.setVisibility(View.VISIBLE);
    }
}
