/*
 * Click listener that cancels the dialog given to its constructor each time the view it is set on
 * is clicked.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

  private final Dialog dialog;

  public CancelClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.cancel();
  }
}
