/*
 * Closes the given dialog on click. The dialog is fixed at construction, unlike listeners that
 * look it up on an activity.
 */
package app.hangout.comment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
