/*
 * Handles a failed page request from CustomTripsFragment. It dismisses the progress dialog that
 * loadTrips showed, shows "No data found" in the empty-state view and stops the refresh spinner.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsErrorListener3 implements Response.ErrorListener {
    public final CustomTripsFragment fragment;

    public TripsErrorListener3(CustomTripsFragment tripsFragment) {

        fragment = tripsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Closes the dialog opened in loadTrips, which no other code path shown here closes on
        // failure.
        MyUtils.dismisProgressDialog();
        fragment.noDataTextView.setText("No data found");
        fragment.noDataTextView.setVisibility(View.VISIBLE);
        fragment.swipeRefreshLayout.setRefreshing(false);

    }
}
