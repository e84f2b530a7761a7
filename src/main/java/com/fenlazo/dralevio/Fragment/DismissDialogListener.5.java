/*
 * Click listener that closes the dialog it was built with. The fragment attaches it to the rating
 * dialog's no button.
 */
package com.fenlazo.dralevio.Fragment;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }


}
