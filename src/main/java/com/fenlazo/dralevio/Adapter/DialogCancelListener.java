/*
 * Click listener that cancels the Dialog passed to its constructor, so a button can close that
 * dialog.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.cancel();
    }
}
