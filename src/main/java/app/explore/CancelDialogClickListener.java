/*
 * Cancels the dialog whichever button was pressed; which is ignored.
 */
package app.explore;

import android.content.DialogInterface;

/** Cancel click handler for dialogs */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
