package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenlazo.dralevio.Activity.RegisterActivity;
import com.fenlazo.dralevio.R;

/**
 * Tints the GPS dialog's buttons black. AlertDialog creates its buttons only when shown, so this
 * runs in onShow.
 */
public final class RegisterDialogShowListener implements DialogInterface.OnShowListener {
    public final RegisterActivity activity;
    public final AlertDialog dialog;

    public RegisterDialogShowListener(RegisterActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.black));
    }
}
