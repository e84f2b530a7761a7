/*
 * Dismisses a dialog by cancelling it, whichever of its buttons was pressed.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.content.DialogInterface;

public final class CancelClickListener2 implements DialogInterface.OnClickListener{
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

}
