/*
 * Click listener that cancels the dialog it was built with, so tapping the view it is attached to
 * closes that dialog.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
