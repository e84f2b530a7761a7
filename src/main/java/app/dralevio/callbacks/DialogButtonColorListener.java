/*
 * Sets the negative and positive buttons of a framework AlertDialog to black once it is shown,
 * reading the color through the HomeFragment's resources.
 */
package app.dralevio.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.R;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final HomeFragment fragment;
    public final AlertDialog dialog;

    /**
     * Recoloring waits for onShow because getButton returns the buttons only after the dialog is
     * created during show; called earlier it returns null.
     */
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.fragment.getResources().getColor(R.color.black));
    }

    public DialogButtonColorListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
