/*
 * Volley error callback for the comment feed. It ends the loading state on
 * MuseFeedCommentActivity, shows its no-data text, and hands the error to MyUtils.showVolleyError
 * under the "TripFeedCommentActivity" tag.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentFeedErrorListener implements Response.ErrorListener {
    public final MuseFeedCommentActivity activity;

    public CommentFeedErrorListener(MuseFeedCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        // Stops the swipe spinner too, so a refresh that fails does not keep spinning.
        this.activity.swipeRefresh.setRefreshing(false);
        this.activity.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "TripFeedCommentActivity", this.activity);
    }
}
