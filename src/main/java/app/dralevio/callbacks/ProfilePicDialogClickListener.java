/*
 * OK button handler for the profile picture dialog. It reads back the stored "no" key, which was
 * set just before the dialog was shown, to choose between cancelling the dialog and opening
 * ProfileActivity.
 */
package app.dralevio.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class ProfilePicDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfilePicCheckResponseListener parent;

    public ProfilePicDialogClickListener(ProfilePicCheckResponseListener profilePicCheckResponseListener) {
        this.parent = profilePicCheckResponseListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Case-insensitive, so "YES" also cancels. Any other value starts ProfileActivity from the
        // fragment.
        if (MyApplication.sharedPreferences.getKey("no").equalsIgnoreCase("yes")) {
            dialogInterface.cancel();
        } else {
            this.parent.fragment.startActivity(new Intent(this.parent.fragment.getActivity(), ProfileActivity.class));
        }
    }
}
