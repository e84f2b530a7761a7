/*
 * Colours the profile picture dialog's negative and positive buttons black, using the fragment's
 * resources, once the dialog is shown.
 */
package app.dralevio.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenlazo.dralevio.R;

public final class ProfilePicDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ProfilePicCheckResponseListener parent;

    public ProfilePicDialogShowListener(ProfilePicCheckResponseListener profilePicCheckResponseListener, AlertDialog alertDialog) {
        this.parent = profilePicCheckResponseListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Done in onShow because an AlertDialog's buttons are only available after it is shown.
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.parent.fragment.getResources().getColor(R.color.black));
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.parent.fragment.getResources().getColor(R.color.black));
    }
}
