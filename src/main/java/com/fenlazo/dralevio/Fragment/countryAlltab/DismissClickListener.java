/*
 * Click listener that only dismisses the dialog it was given; the rating dialog's No button uses
 * it to back out.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final Dialog dialog;

   @Override
   public void onClick(View view) {
      dialog.dismiss();
   }

   public DismissClickListener(Dialog dialog) {
      super();
      this.dialog = dialog;
   }
}
