/*
 * A click handler that dismisses the dialog it was built with; HashAllFragment attaches it to the
 * rating dialog's no button.
 */
package com.fenlazo.dralevio.Fragment;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
