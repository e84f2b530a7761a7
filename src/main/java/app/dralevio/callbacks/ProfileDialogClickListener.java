/*
 * Ok-button handler for the profile-picture dialog: it rereads the "no" preference and either
 * cancels the dialog or opens ProfileActivity from the fragment held by
 * ProfileCheckResponseListener.
 */
package app.dralevio.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {

    public final ProfileCheckResponseListener responseListener;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The case is ignored, so "YES" also matches. The dialog is only shown after "no" was
        // stored, so unless the key changes in the meantime, Ok starts ProfileActivity.
        if (MyApplication.sharedPreferences.getKey("no").equalsIgnoreCase("yes")) {
            dialogInterface.cancel();
        } else {
            responseListener.fragment.startActivity(new Intent(responseListener.fragment.getActivity(), ProfileActivity.class));
        }
    }

    public ProfileDialogClickListener(ProfileCheckResponseListener profileCheckResponseListener) {
        this.responseListener = profileCheckResponseListener;
    }
}
