/*
 * Click handler that cancels the dialog given at construction; the delete confirmation uses it for
 * its no button.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view1) {
        this.dialog.cancel();
    }
}
