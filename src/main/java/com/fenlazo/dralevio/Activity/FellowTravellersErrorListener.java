/*
 * Handles a failed fellow-traveller request by showing the no data text, stopping the refresh
 * spinner and dismissing the progress dialog from fetchFellowTravellers; trips already listed stay
 * shown.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FellowTravellersErrorListener implements Response.ErrorListener {
    public final FellowTravellersActivity activity;

    public FellowTravellersErrorListener(FellowTravellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.noDataView.setText("No data found");
        activity.noDataView.setVisibility(View.VISIBLE);
        activity.swipeRefreshLayout.setRefreshing(false);
        MyUtils.dismisProgressDialog();
    }
}
