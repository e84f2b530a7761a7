/*
 * Closes the comment activity's edit dialog when the attached view is clicked, reading the dialog
 * from the activity at click time.
 */
package app.hangout.comment;

import android.view.View;

import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;

public final class CommentDialogDismissListener implements View.OnClickListener{
    
    public final HangoutCommentActivity activity;

    public CommentDialogDismissListener(HangoutCommentActivity hangoutCommentActivity) {
        this.activity = hangoutCommentActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.editDialog.dismiss();
    }
}
