/*
 * Closes the AlertDialog given at construction on every click and does nothing else.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final AlertDialog dialog;

  public DismissDialogClickListener(AlertDialog alertDialog) {
    this.dialog = alertDialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View v) {
    this.dialog.dismiss();
  }
}
