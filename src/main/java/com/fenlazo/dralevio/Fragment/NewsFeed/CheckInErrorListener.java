/*
 * Volley error callback for CheckInRequest. It shows MyCheckIn's empty-state text, stops the
 * pull-to-refresh spinner, and passes the error to MyUtils.showVolleyError with the tag
 * "MyCheckIn" and the owner's activity.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CheckInErrorListener implements Response.ErrorListener {

    public final MyCheckIn owner;

    public CheckInErrorListener(MyCheckIn owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        owner.noDataText.setVisibility(View.VISIBLE);
        owner.refreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(volleyError,"MyCheckIn",owner.getActivity());
    }
}
