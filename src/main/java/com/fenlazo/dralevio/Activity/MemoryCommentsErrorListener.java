/*
 * Handles a failed memory comments load by stopping the activity's refresh spinner and passing the
 * error and the activity to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryCommentsErrorListener implements Response.ErrorListener {
    public final CommentsActivityMemory activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Done first, so the spinner stops even if showing the error fails.
        activity.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(volleyError, "CommentsActivityMemory", activity);
    }

    public MemoryCommentsErrorListener(final CommentsActivityMemory activity1){
        activity = activity1;
    }
}
