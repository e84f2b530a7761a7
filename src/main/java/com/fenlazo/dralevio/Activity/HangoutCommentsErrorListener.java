/*
 * Handles a failed hangout comments load: it stops the activity's refresh spinner and hands the
 * error and the activity to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutCommentsErrorListener implements Response.ErrorListener {
    public final CommentsActivityHangout activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Comes first, so the spinner stops even if showing the error fails.
        activity.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(volleyError, "CommentsActivityMemory", activity);
    }

    public HangoutCommentsErrorListener(final CommentsActivityHangout activity1){
        activity = activity1;
    }
}
