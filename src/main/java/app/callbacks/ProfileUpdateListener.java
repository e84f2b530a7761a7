/*
 * Handles the reply to a profile update. On "return" true, it copies email, name, picture, gender
 * and date of birth from "data" into stored preferences, refreshes the name label, logs an
 * analytics event, re-enables editing and closes the screen. A parse failure shows Update failed
 * and re-enables editing; a false "return" does neither.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class ProfileUpdateListener implements Response.Listener {
    public final ProfileActivity activity;

    public ProfileUpdateListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object response) {
        String responseText = (String) response;

        try {
            JSONObject object = new JSONObject(responseText);
            if (object.getBoolean("return")) {
                JSONObject data = object.getJSONObject("data");
                // optString gives an empty string for a missing key, so an absent field overwrites
                // the stored value with "" instead of failing.
                MyApplication.sharedPreferences.setKey("email", data.optString("email"));
                MyApplication.sharedPreferences.setKey("name", data.optString("name"));
                MyApplication.sharedPreferences.setKey("profile_img", data.optString("profile_pic"));
                MyApplication.sharedPreferences.setKey("gender", data.optString("gender"));
                MyApplication.sharedPreferences.setKey("dob", data.optString("dob"));
                // The name is read back from preferences, so the label shows exactly what was just
                // stored.
                activity.profileNameText.setText(MyApplication.sharedPreferences.getKey("name"));
                Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show();

                // Isolated so an analytics failure does not skip re-enabling editing and
                // finishing.
                try {
                    activity.FirebaseAnalyticsProfileEditEvent(activity.firebaseAnalytics);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                activity.enableEditing();
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Update failed", Toast.LENGTH_SHORT).show();
            activity.enableEditing();
        }
    }
}
