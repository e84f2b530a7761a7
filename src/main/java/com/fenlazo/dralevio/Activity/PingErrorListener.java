/*
 * Handles a failed ping request for MySinglePingActivity by showing the empty-state text and
 * reporting the error through MyUtils. It also dismisses the progress dialog and stops the
 * swipe-refresh spinner, so the screen does not stay in a loading state.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PingErrorListener implements Response.ErrorListener {
    public final MySinglePingActivity activity;

    public PingErrorListener(MySinglePingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        activity.noDataTv.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "MySinglePingsActivity", activity);
        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
