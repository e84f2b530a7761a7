/*
 * Click listener that cancels the dialog it was built with; the unfriend dialog uses it for its No
 * button.
 */
package com.fenlazo.dralevio.Activity;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
