/*
 * Cancels the clicked dialog whatever button index arrives, which also fires any cancel listener
 * set on it.
 */
package app.dralevio.callbacks;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
