/*
 * Handles the profile picture check for SecondTabFriendfeeds. It records the result under the
 * stored key "no". When the server returns false, it also shows a non-cancelable dialog asking the
 * user to upload a picture. ProfilePicDialogClickListener handles the dialog's OK button and
 * ProfilePicDialogShowListener colours its buttons.
 */
package app.dralevio.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.SecondTabFriendfeeds;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class ProfilePicCheckResponseListener implements Response.Listener {
    public final SecondTabFriendfeeds fragment;

    public ProfilePicCheckResponseListener(SecondTabFriendfeeds secondTabFriendfeeds) {
        this.fragment = secondTabFriendfeeds;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        String returnKey = "return";
        try {
            if (new JSONObject(response).getBoolean(returnKey)) {
                // Return true stores "yes" and stops here, so no dialog is shown.
                MyApplication.sharedPreferences.setKey("no", "yes");
                return;
            }
            MyApplication.sharedPreferences.setKey("no", "no");
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle("Update Profile Pic");
            builder.setMessage("To personalize your profile and enhance your user experience, we encourage you to upload a profile picture.");
            builder.setPositiveButton("Ok", new ProfilePicDialogClickListener(this));
            // Back presses and outside taps cannot close the dialog, so only the OK handler
            // decides what happens next.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new ProfilePicDialogShowListener(this, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
