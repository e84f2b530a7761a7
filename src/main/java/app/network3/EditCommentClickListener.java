/*
 * Opens an edit dialog for one experience comment when clicked. It closes the adapter's bottom
 * sheet and inflates the edit layout for an AlertDialog, then shows it. It pre-fills the text
 * field with the comment at the captured position and wires the two buttons. Submitting goes to
 * CommentUpdateClickListener2 with the position, the text field and the dialog. Closing goes to
 * DismissDialogClickListener2 with the same dialog.
 */
package app.network3;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.callbacks.DialogUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.R;

public final class EditCommentClickListener implements View.OnClickListener {
    public final ExperienceCommentAdapter adapter;
    public final int position;

    public EditCommentClickListener(ExperienceCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.bottomSheetDialog.dismiss();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        // The lookups below search this inflated view, so the edit layout must contain the
        // commentEt, submitTv and closeTv ids.
        View view = DialogUtils.inflateDialogView(adapter.context, R.layout.edit_comment_layout, null, false, alertDialog, true);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        TextInputEditText commentEt = view.findViewById(R.id.commentEt);
        MaterialTextView submitTv = view.findViewById(R.id.submitTv);
        MaterialTextView closeTv = view.findViewById(R.id.closeTv);
        // Pre-fills the field with the current text so the user edits it rather than retyping it.
        commentEt.setText(adapter.comments.get(position).getComment());
        submitTv.setOnClickListener(new CommentUpdateClickListener2(adapter, position, commentEt, dialog));
        closeTv.setOnClickListener(new DismissDialogClickListener2(dialog));
    }
}
