/*
 * Handles a failed trip request, after Volley's retry, by showing "No data found" on the owning
 * activity and closing the progress dialog opened in getSingleTrip.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

final class TripErrorListener implements Response.ErrorListener {
    private final MySingleTripActivity activity;

    TripErrorListener(MySingleTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.noDataText.setText("No data found");
        activity.noDataText.setVisibility(View.VISIBLE);
        MyUtils.dismisProgressDialog();
    }
}
