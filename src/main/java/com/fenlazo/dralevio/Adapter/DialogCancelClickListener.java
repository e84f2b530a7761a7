/*
 * A click listener that cancels the dialog it was given; CustomizePlanAdapter uses it for the
 * confirmation dialog's no button.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
