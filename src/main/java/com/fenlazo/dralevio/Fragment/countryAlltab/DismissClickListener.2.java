/*
 * Click listener that dismisses the dialog it was built with; the rating dialog's no button uses
 * it.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
