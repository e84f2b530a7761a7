/*
 * Reads the check-profile reply: a true "return" stores "yes" under the "no" preference key and
 * stops; otherwise it stores "no" and shows a dialog asking for a profile picture, with
 * ProfileDialogClickListener on its Ok button and ButtonColorOnShowListener set to run when it
 * shows. JSON errors are only logged.
 */
package app.dralevio.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class ProfileCheckResponseListener implements Response.Listener {

    public final HomeFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            if (new JSONObject(json).getBoolean("return")) {
                MyApplication.sharedPreferences.setKey("no", "yes");
                return;
            }
            // Written before the dialog is built, so ProfileDialogClickListener reads "no" when Ok
            // is pressed.
            MyApplication.sharedPreferences.setKey("no", "no");
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle("Update Profile Pic");
            builder.setMessage("To personalize your profile and enhance your user experience, we encourage you to upload a profile picture.");
            builder.setPositiveButton("Ok", new ProfileDialogClickListener(this));
            // Back presses and outside taps cannot dismiss it, leaving Ok as the only exit.
            builder.setCancelable(false);
            AlertDialog create = builder.create();
            create.setOnShowListener(new ButtonColorOnShowListener(this, create));
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProfileCheckResponseListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
