/*
 * Click listener that cancels the one dialog it holds; HangoutUnknownAdapter attaches it to the no
 * button of its delete prompt.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
