/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button index it is given.
 */
package app.network3;

import android.content.DialogInterface;

public final class ExperienceCommentCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
