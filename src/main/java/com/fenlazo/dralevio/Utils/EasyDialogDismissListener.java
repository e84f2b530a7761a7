/*
 * Forwards the platform's dismiss callback to the EasyDialog's own dismiss listener.
 */
package com.fenlazo.dralevio.Utils;

import android.content.DialogInterface;

public final class EasyDialogDismissListener implements DialogInterface.OnDismissListener {
   public final EasyDialog dialog;

   public final void onDismiss(DialogInterface dialogInterface) {
	// The listener is read at dismiss time, so it may be set after this object is built.
	EasyDialog.OnEasyDialogDismissed listener = this.dialog.dismissListener;
	if(listener != null) {
	   listener.onDismissed();
	}

   }

   public EasyDialogDismissListener(EasyDialog dialog) {
	this.dialog = dialog;
   }
}
