/*
 * Button handler that closes the dialog it is attached to by cancelling it;
 * CommentDeleteClickListener uses it for its No button.
 */
package app.network3;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
