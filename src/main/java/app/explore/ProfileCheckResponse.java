package app.explore;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

/**
 * Volley success listener for the profile check. The server's "return" flag decides whether the
 * user is asked for a profile picture.
 */
public final class ProfileCheckResponse implements Response.Listener {
    public final NewMuseFragment fragment;

    public ProfileCheckResponse(NewMuseFragment newMuseFragment) {
        this.fragment = newMuseFragment;
    }

    @Override
    public final void onResponse(Object obj) {

        // StringRequest always delivers the body as a String.
        String response = (String) obj;
        try {
            JSONObject root = new JSONObject(response);
            // Any of these lands in the catch: a body that isn't JSON, or a missing or non-boolean
            // "return". No flag is then written and no dialog is shown.
            if (root.getBoolean("return")) {
                // Set a flag indicating profile is present
                MyApplication.sharedPreferences.setKey("no", "yes");
            } else {
                // Set a flag indicating profile is not present
                MyApplication.sharedPreferences.setKey("no", "no");
                // Show AlertDialog

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle("Update Profile Pic");
                builder.setMessage("To personalize your profile and enhance your user experience, we encourage you to upload a profile picture.");
                builder.setPositiveButton("Ok", new ProfileDialogClickListener(this));
                // Back and outside taps do nothing, so Ok is the only way out.
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new ProfileDialogShowListener(this, dialog));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
