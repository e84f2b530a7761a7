/*
 * Click listener that cancels the Dialog passed to it, used by MuseAdapter for the No button of
 * its delete-confirm dialog.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.view.View;

public final class MuseCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public MuseCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
