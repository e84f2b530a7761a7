/*
 * Opens an edit dialog for one muse comment when clicked. It closes the comment bottom sheet, then
 * builds and shows an alert dialog from the edit layout. It fills the field with the comment's
 * current text and wires the submit and close buttons. The submit listener receives the comment
 * index, the field and the dialog instance, so it works on the same row and on the dialog that is
 * showing.
 */
package app.network3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.R;
import app.callbacks.DialogUtils;

public final class MuseCommentEditClickListener implements View.OnClickListener {
    public final MuseFeedCommentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        TextInputEditText textInputEditText;
        this.adapter.bottomSheetDialog.dismiss();
        MuseFeedCommentAdapter museFeedCommentAdapter = this.adapter;
        final int i = this.position;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(museFeedCommentAdapter.context);
        View inflate = DialogUtils.inflateDialogView(museFeedCommentAdapter.context, R.layout.edit_comment_layout, null, false, alertDialog, true);
        final AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
        // Views are looked up on the layout inflated above rather than on the dialog.
        textInputEditText = (TextInputEditText) inflate.findViewById(R.id.commentEt);
        MaterialTextView materialTextView = (MaterialTextView) inflate.findViewById(R.id.submitTv);
        MaterialTextView materialTextView2 = (MaterialTextView) inflate.findViewById(R.id.closeTv);
        // position must still index adapter.comments, or get throws before any button is wired.
        textInputEditText.setText(museFeedCommentAdapter.comments.get(i).getComment());
        materialTextView.setOnClickListener(new CommentUpdateClickListener(museFeedCommentAdapter, i, textInputEditText, alertDialog1));
        materialTextView2.setOnClickListener(new CloseDialogClickListener(alertDialog1));
    }

    public MuseCommentEditClickListener(MuseFeedCommentAdapter museFeedCommentAdapter, int i) {
        this.adapter = museFeedCommentAdapter;
        this.position = i;
    }
}
