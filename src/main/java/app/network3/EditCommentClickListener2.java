/*
 * Click handler for editing a trip-feed comment: it closes the adapter's bottom sheet, builds and
 * shows a dialog from edit_comment_layout, and pre-fills its text field with the comment at the
 * stored position. Submitting is handed to TripCommentUpdateClickListener with the adapter,
 * position, field and dialog, and closing is handed to DismissAlertClickListener, so this class
 * only sets up the dialog.
 */
package app.network3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.R;

import app.callbacks.DialogUtils;

public final class EditCommentClickListener2 implements View.OnClickListener {

    public final TripFeedCommentAdapter adapter;
    public final int position;

    public EditCommentClickListener2(TripFeedCommentAdapter tripFeedCommentAdapter, int i) {
        this.adapter = tripFeedCommentAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.bottomSheetDialog.dismiss();
        TripFeedCommentAdapter tripFeedCommentAdapter = this.adapter;
        int i = this.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(tripFeedCommentAdapter.context);
        View inflateDialogView = DialogUtils.inflateDialogView(tripFeedCommentAdapter.context, R.layout.edit_comment_layout, null, false, builder, true);
        AlertDialog create = builder.create();
        create.show();
        TextInputEditText textInputEditText = (TextInputEditText) inflateDialogView.findViewById(R.id.commentEt);
        MaterialTextView materialTextView = (MaterialTextView) inflateDialogView.findViewById(R.id.submitTv);
        MaterialTextView materialTextView2 = (MaterialTextView) inflateDialogView.findViewById(R.id.closeTv);
        // The comment is looked up by position when clicked, not when the listener was bound, so
        // the position must still be a valid index into adapter.comments.
        textInputEditText.setText(tripFeedCommentAdapter.comments.get(i).getComment());
        materialTextView.setOnClickListener(new TripCommentUpdateClickListener(tripFeedCommentAdapter, i, textInputEditText, create));
        materialTextView2.setOnClickListener(new DismissAlertClickListener(create));
    }
}
