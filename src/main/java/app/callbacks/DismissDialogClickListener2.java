package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityHangout;

/**
 * Close button of the reply dialog of the hangout comments.
 */
public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final CommentsActivityHangout activity;

    public DismissDialogClickListener2(CommentsActivityHangout activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.replyDialog.dismiss();
    }
}
