/*
 * Click listener that cancels the single Dialog it was built with; the trip sheet's confirmDialog
 * wires it to its no button.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
