/*
 * Handles a failed notifications fetch and leaves the loaded list untouched. It shows either the
 * clear button or the empty-state text, depending on whether earlier pages already filled the
 * list, and then closes the progress dialog.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FetchNotificationsErrorListener implements Response.ErrorListener {
    public final NotificationsActivity owner;

    @Override
    public final void onErrorResponse(VolleyError it) {

        if(owner.notifications.size() != 0) {
            owner.noDataText.setVisibility(View.GONE);
            owner.clearButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearButton.setVisibility(View.GONE);
            owner.noDataText.setVisibility(View.VISIBLE);
        }

        MyUtils.dismisProgressDialog();
    }

    public FetchNotificationsErrorListener(NotificationsActivity activity) {
        owner = activity;
    }
}
