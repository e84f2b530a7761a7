/*
 * Click listener that closes the AlertDialog given at construction, whichever view the listener is
 * attached to.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Listener for Dialog Cancel
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
