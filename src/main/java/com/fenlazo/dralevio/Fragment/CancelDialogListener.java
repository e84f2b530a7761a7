/*
 * Cancels the dialog it was built with on any click; the friends fragment attaches it to the
 * phone-number dialog's no button.
 */
package com.fenlazo.dralevio.Fragment;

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
