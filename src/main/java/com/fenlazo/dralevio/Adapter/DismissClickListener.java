/*
 * Cancels the dialog it was built with whenever the view it is attached to is clicked.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
