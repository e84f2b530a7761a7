/*
 * Forwards the platform's show callback to the EasyDialog's own show listener.
 */
package com.fenlazo.dralevio.Utils;

import android.content.DialogInterface;

public final class EasyDialogShowListener implements DialogInterface.OnShowListener {
   public final EasyDialog dialog;

   public final void onShow(DialogInterface dialogInterface) {
	// The listener is read when the dialog is shown, so it may be assigned after construction.
	EasyDialog.OnEasyDialogShow listener = this.dialog.showListener;
	if(listener != null) {
	   listener.onShow();
	}

   }

   public EasyDialogShowListener(EasyDialog dialog) {
	this.dialog = dialog;
   }
}
