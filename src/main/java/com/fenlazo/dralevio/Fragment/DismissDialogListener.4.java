/*
 * Click listener that dismisses the one Dialog handed to its constructor; here it serves as the
 * rating dialog's cancel button.
 */
package com.fenlazo.dralevio.Fragment;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener{
    private final Dialog dialog;

    public DismissDialogListener(Dialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
