/*
 * Opens an edit dialog for the comment at a stored adapter position. It closes the options dialog,
 * inflates edit_comment_layout into a new AlertDialog, shows it, and fills the text field with the
 * comment's current text. Submit passes the field and the dialog to CommentUpdateClickListener,
 * and close dismisses the dialog through DismissClickListener.
 */
package app.hangout.comment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Hangout.HangoutCommentAdapter;
import com.fenlazo.dralevio.R;

import app.callbacks.DialogUtils;

public final class CommentEditClickListener implements View.OnClickListener {
    public final HangoutCommentAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View view) {
            adapter.moreOptionsDialog.dismiss();
            int position = this.position;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
            View inflatedDialogView = DialogUtils.inflateDialogView(adapter.context,
                    R.layout.edit_comment_layout, null, false, alertDialog, true);
            AlertDialog dialog = alertDialog.create();
            dialog.show();

            // The views are looked up in the view returned by DialogUtils.inflateDialogView, not
            // in the dialog window.
            final TextInputEditText commentText = (TextInputEditText) inflatedDialogView
                    .findViewById(R.id.commentEt);
            final MaterialTextView commentSubmit = (MaterialTextView) inflatedDialogView
                    .findViewById(R.id.submitTv);
            MaterialTextView closeDialog = (MaterialTextView) inflatedDialogView
                    .findViewById(R.id.closeTv);

            // The comment is read by position, so the list must not have shifted since this
            // listener was created.
            commentText.setText(adapter.comments.get(position).getComment());
            commentSubmit.setOnClickListener(new CommentUpdateClickListener
                    (adapter, position, commentText, dialog));
            closeDialog.setOnClickListener(new DismissClickListener(dialog));

    }

    public CommentEditClickListener(HangoutCommentAdapter adapter,
                                           final int position) {

        this.adapter = adapter;
        this.position = position;
    }
}
