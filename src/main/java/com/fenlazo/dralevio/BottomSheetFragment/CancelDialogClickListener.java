/*
 * Click listener that keeps one Dialog and cancels it when the clicked view is tapped, so a button
 * can close its own dialog.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
