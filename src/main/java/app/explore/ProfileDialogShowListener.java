/*
 * Once the owner's AlertDialog is shown, sets its negative and positive button text to black from
 * the owner fragment's resources.
 */
package app.explore;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenlazo.dralevio.R;

/** Calback for dialog show */
public final class ProfileDialogShowListener implements DialogInterface.OnShowListener {

  private final ProfileCheckResponse owner;
  private final AlertDialog dialog;

  public ProfileDialogShowListener(ProfileCheckResponse owner, AlertDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // getButton returns null before show, so this must run in onShow, and both buttons must exist
    // or this throws.
    dialog
        .getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(owner.fragment.getResources().getColor(R.color.black));
    dialog
        .getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(owner.fragment.getResources().getColor(R.color.black));
  }
}
