/*
 * Styles an AlertDialog once it appears. The listener is set as the dialog's show callback, and
 * when it fires it colors both action buttons with the black color resource.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final HomeActivity.HomeDialogListener dialogListener;
    public final AlertDialog dialog;

    public DialogShowListener(HomeActivity.HomeDialogListener dialogListener, AlertDialog dialog) {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    public final void onShow(DialogInterface dialogInterface) {
        // This runs in onShow because AlertDialog creates its buttons only when it is shown, and
        // getButton returns null before then.
        AlertDialog alertDialog = this.dialog;
        // Tint the negative and positive buttons black
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(alertDialog.getContext().getResources().getColor(R.color.black));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(alertDialog.getContext().getResources().getColor(R.color.black));
    }
}
