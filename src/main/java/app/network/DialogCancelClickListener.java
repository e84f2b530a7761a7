/*
 * Cancels the given dialog on click. Unlike dismiss, cancel also fires the dialog's cancel
 * listener if one is set.
 */
package app.network;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
	public final Dialog dialog;

	public DialogCancelClickListener(Dialog dialog) {
		this.dialog=dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}

}
