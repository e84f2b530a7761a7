/*
 * Click listener that cancels the given dialog, so any cancel listener set on the dialog runs
 * before the dialog is dismissed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;

    }
}
