/*
 * Opens an edit dialog for one memory comment from the adapter's bottom sheet. The bottom sheet
 * closes first. A dialog built from edit_comment_layout is then shown, and its text field is
 * prefilled with the current comment. Its two buttons get handlers: submit passes the adapter,
 * position, field and dialog to CommentEditClickListener. Close hands the dialog to
 * CancelDialogClickListener.
 */
package app.network3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.network.CancelDialogClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.R;

import app.callbacks.DialogUtils;

public final class MemoryCommentEditClickListener implements View.OnClickListener {
    public final MemoryCommentAdapter adapter;
    public final int position;

    public MemoryCommentEditClickListener(MemoryCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.bottomSheetDialog.dismiss();
        MemoryCommentAdapter adapter = this.adapter;
        int position = this.position;

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // The layout is inflated with the builder passed in before create is called. The views
        // below are looked up on this returned view.
        View inflated = DialogUtils.inflateDialogView(adapter.context, R.layout.edit_comment_layout, null, false, builder, true);
        AlertDialog dialog = builder.create();
        dialog.show();

        TextInputEditText input = (TextInputEditText) inflated.findViewById(R.id.commentEt);
        MaterialTextView submitTv = (MaterialTextView) inflated.findViewById(R.id.submitTv);
        MaterialTextView closeTv = (MaterialTextView) inflated.findViewById(R.id.closeTv);
        // The field starts with the comment now stored at position, so the user edits it rather
        // than retyping it.
        input.setText(adapter.comments.get(position).getComment());

        // Both handlers get the same dialog object, so either button acts on the one shown here.
        submitTv.setOnClickListener(new CommentEditClickListener(adapter, position, input, dialog));
        closeTv.setOnClickListener(new CancelDialogClickListener(dialog));
    }
}
