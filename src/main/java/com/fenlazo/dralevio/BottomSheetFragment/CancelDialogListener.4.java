/*
 * Click listener that cancels the dialog it was built with; the trip sheet uses it for the
 * confirmation's no button.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }


}
