/*
 * Handles a failed trip-comment load for CommentsActivity: it hides the progress dialog, stops the
 * refresh spinner, shows the empty-state text and reports the error.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener implements Response.ErrorListener {
    private final CommentsActivity activity;

    public CommentErrorListener(CommentsActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {

        MyUtils.dismisProgressDialog();
        activity.swipeRefresh.setRefreshing(false);
        // The empty-state text is shown even when earlier rows are still in the list.
        activity.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error,"CommentsActivity",activity);
    }
}
