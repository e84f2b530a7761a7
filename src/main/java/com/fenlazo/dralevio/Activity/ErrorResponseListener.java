/*
 * On any failed timeline request, shows the activity's no-data text with the message "No data
 * found". The list, its adapters and the timeline container are left as they were.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final TripTimeLineActivity activity;

    public ErrorResponseListener(TripTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.noDataText.setText("No data found");
        activity.noDataText.setVisibility(View.VISIBLE);
    }
}
