/*
 * Click listener that closes the dialog it was built with; the rating dialog's no button uses it.
 */
package com.fenlazo.dralevio.Fragment;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
