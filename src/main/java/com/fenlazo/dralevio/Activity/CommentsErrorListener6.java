/*
 * Handles a failed comment-list request for the comment screen by closing the progress dialog,
 * stopping the pull-to-refresh spinner, showing the empty-state text and passing the error to the
 * shared error display.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsErrorListener6 implements Response.ErrorListener {
    public final TripFeedCommentActivity activity;

    public CommentsErrorListener6(TripFeedCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        MyUtils.dismisProgressDialog();
        activity.refreshLayout.setRefreshing(false);
        activity.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(it, "TripFeedCommentActivity", this.activity);
    }
}
