/*
 * Click handler that closes the reply dialog of TripFeedCommentActivity; replyDialog must be set
 * on the activity before a click arrives.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

public final class TripFeedDismissClickListener implements View.OnClickListener {
    public final TripFeedCommentActivity activity;

    public TripFeedDismissClickListener(TripFeedCommentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.replyDialog.dismiss();
    }
}
