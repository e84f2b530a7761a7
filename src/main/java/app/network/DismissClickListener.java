/*
 * Closes the given alert dialog when the view it is attached to is tapped, for example a cancel
 * button.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
   public final AlertDialog dialog;

   public DismissClickListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      this.dialog.dismiss();
   }
}
