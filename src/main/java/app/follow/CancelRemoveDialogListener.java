/*
 * Closes the given dialog on click with Dialog.cancel, which also fires any cancel listener set on
 * that dialog.
 */
package app.follow;

import android.app.Dialog;
import android.view.View;

public final class CancelRemoveDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelRemoveDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
