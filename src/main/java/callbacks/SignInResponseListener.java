/*
 * Handles the login reply. It closes the progress dialog and shows the server message. On a true
 * "return", it copies the user fields from "data" into the shared preferences and marks the user
 * as logged in with notifications on. It then logs a login event to Firebase Analytics and moves
 * on to OTP verification.
 */
package callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInResponseListener implements Response.Listener<String>{

    public final LoginActivity activity;

    public SignInResponseListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        MyUtils.dismisProgressDialog();

        try {
            JSONObject jsonObject = new JSONObject(s);
            // "message" is read before the status, so a reply without it shows no toast and stores
            // nothing.
            MyUtils.showTheToastMessage(jsonObject.getString("message"));
            if (jsonObject.getBoolean("return")) {
                final JSONObject data = jsonObject.getJSONObject("data");
                MyApplication.sharedPreferences.setKey("IsLoggedIn", "yes");
                // Each getString throws on a missing key. Keys stored before the failure stay
                // saved, including IsLoggedIn, while the remaining keys and the OTP step are
                // skipped.
                MyApplication.sharedPreferences.setKey("apiToken", data.getString("api_token"));
                MyApplication.sharedPreferences.setKey("id", data.getString("id"));
                MyApplication.sharedPreferences.setKey("name", data.getString("name"));
                MyApplication.sharedPreferences.setKey("email", data.getString("email"));
                MyApplication.sharedPreferences.setKey("mobile", data.getString("mobile"));
                MyApplication.sharedPreferences.setKey("dob", data.getString("dob"));
                MyApplication.sharedPreferences.setKey("gender", data.getString("gender"));
                MyApplication.sharedPreferences.setKey("verify", data.getString("verify_status"));
                MyApplication.sharedPreferences.setKey("ccp", data.getString("country_code"));
                MyApplication.sharedPreferences.setKey("profile_img", data.getString("profile_pic"));
                MyApplication.sharedPreferences.setKey("notification_setting", "yes");

                // The key is stored only when it is present and not a JSON null; otherwise null is
                // passed to setKey.
                if (data.has("privacy_setting_status") && !data.isNull("privacy_setting_status")) {
                    String privacySetting = data.optString("privacy_setting_status");
                    MyApplication.sharedPreferences.setKey("privacy_setting_status", privacySetting);
                } else {
                    MyApplication.sharedPreferences.setKey("privacy_setting_status", null);
                }

                // All four fields were already read without error above, and the inner catch means
                // an exception here still lets the flow go on to OTP verification.
                try {

                    activity.FirebaseAnalyticsLogInEvent(activity.mFirebaseAnalytics, "" + data.getString("name"),"" + data.getString("mobile"),"" + data.getString("email"),"" + data.getString("country_code"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached only after every preference above has been written.
                LoginActivity.openOtpVerification(activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
