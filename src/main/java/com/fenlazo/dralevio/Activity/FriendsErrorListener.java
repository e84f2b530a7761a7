package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Closes the progress dialog, stops the refresh spinner and reports the failure. It then shows the
 * empty view even if earlier pages are on screen.
 */
public final class FriendsErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError e) {

        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.currentRequest = null;
        MyUtils.showVolleyError(e, "FriendFriendActivity", activity);
        activity.emptyView.setText("No data found");
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    public FriendsErrorListener(FriendFriendActivity mainActivityInstance) {
        activity = mainActivityInstance;
    }

    public final FriendFriendActivity activity;
}
