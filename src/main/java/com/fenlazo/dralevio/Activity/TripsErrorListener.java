/*
 * Volley error callback for the city trips request: on any failure it shows "No data found" in the
 * activity's noDataText and leaves already loaded trips in place.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TripsErrorListener implements Response.ErrorListener {
        final TripByCItyActivity activity;
        public final void onErrorResponse(VolleyError error) {
           activity.noDataText.setText("No data found");
           activity.noDataText.setVisibility(View.VISIBLE);
        }

        public TripsErrorListener(TripByCItyActivity activity) {
            this.activity = activity;
        }

}
