/*
 * Dialog button listener that cancels the dialog it belongs to, whichever button index fired.
 */
package com.fenlazo.dralevio.Activity;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
