/*
 * Click listener that cancels the dialog passed to its constructor; it serves as the delete
 * dialog's "no" button.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
	public final Dialog dialog;

	public CancelDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		this.dialog.cancel();
	}
}
