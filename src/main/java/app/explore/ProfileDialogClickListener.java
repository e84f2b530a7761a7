/*
 * Handles a button of the dialog raised by ProfileCheckResponse: it reads the stored "no" flag and
 * either cancels the dialog or opens ProfileActivity from the owner's fragment.
 */
package app.explore;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

/** Dialog click listener for cancel and go to profile button */
public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {

  private final ProfileCheckResponse owner;

  public ProfileDialogClickListener(ProfileCheckResponse owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {

    // Only a stored yes, in any case, cancels. Any other value starts ProfileActivity, whichever
    // button was pressed.
    if (MyApplication.sharedPreferences.getKey("no").equalsIgnoreCase("yes")) {
      dialog.cancel();
    } else {
      owner.fragment.startActivity(
          new Intent(owner.fragment.getActivity(), ProfileActivity.class));
    }
  }
}
