package app.explore;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

/**
 * Same profile check as ProfileCheckResponse, but for MyTrendingFragment. Its dialog uses
 * ProfileDialogClickListener2 and black buttons.
 */
public final class TrendingProfileCheckResponse implements Response.Listener {
    public final MyTrendingFragment fragment;

    public TrendingProfileCheckResponse(MyTrendingFragment myTrendingFragment) {
        this.fragment = myTrendingFragment;
    }

    @Override
    public final void onResponse(Object obj) {

        // StringRequest always delivers the body as a String.
        String response = (String) obj;
        try {
            JSONObject root = new JSONObject(response);
            // Any of these falls to the catch: malformed JSON, or a missing or non-boolean
            // "return". The flag is then unchanged and no dialog appears.
            if (root.getBoolean("return")) {
                // Set a flag indicating profile is present
                MyApplication.sharedPreferences.setKey("no", "yes");
            } else {
                // Set a flag indicating profile is not present
                MyApplication.sharedPreferences.setKey("no", "no");
                // Show AlertDialog

                // Here set dialog message
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle("Update Profile Pic");
                builder.setMessage("To personalize your profile and enhance your user experience, we encourage you to upload a profile picture.");
                builder.setPositiveButton("Ok", new ProfileDialogClickListener2(this));
                // Back and outside taps are ignored, leaving Ok as the only exit.
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                // Button colours only take effect once the buttons exist, hence the show listener.
                dialog.setOnShowListener(new DialogButtonColorListener(this, dialog));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
