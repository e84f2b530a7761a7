/*
 * Dialog button handler that cancels its dialog; TripCommentDeleteClick binds it to the No button.
 */
package app.network3;

import android.content.DialogInterface;

public final class TripCommentCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
