/*
 * Dialog button handler that cancels its dialog, whatever button index is reported.
 */
package app.network3;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
