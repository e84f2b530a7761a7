/*
 * Handles the login reply for LoginActivity. It closes the progress dialog and toasts the server
 * message. On success it saves the user's session and profile fields in shared preferences, which
 * other requests read back, such as apiToken for the Authorization header. It then opens OTP
 * verification.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<String> {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        MyUtils.dismisProgressDialog();
        // The response carries the API token, so its body is not logged
        Log.i("LoginActivity", "registerUser");
        try {
            JSONObject jsonObj = new JSONObject(s);
            // The message is read and toasted before return is checked, so failure messages are
            // shown too. If message is missing, nothing after this line runs.
            String success = jsonObj.getString("message");
            MyUtils.showTheToastMessage(success);
            boolean return_ = jsonObj.getBoolean("return");
            if (return_) {
                JSONObject data = jsonObj.getJSONObject("data");
                // Keys are written one by one, so a missing field further down throws after
                // IsLoggedIn and the earlier keys are already saved, and OTP verification is not
                // opened.
                MyApplication.sharedPreferences.setKey("IsLoggedIn", "yes");
                MyApplication.sharedPreferences.setKey("apiToken", data.getString("api_token"));
                MyApplication.sharedPreferences.setKey("id", data.getString("id"));
                MyApplication.sharedPreferences.setKey("name", data.getString("name"));
                MyApplication.sharedPreferences.setKey("email", data.getString("email"));
                MyApplication.sharedPreferences.setKey("mobile", data.getString("mobile"));
                MyApplication.sharedPreferences.setKey("dob", data.getString("dob"));
                MyApplication.sharedPreferences.setKey("gender", data.getString("gender"));
                // Notifications are switched on for every login, whatever the server sent.
                MyApplication.sharedPreferences.setKey("notification_setting", "yes");
                // optString yields an empty string when mobile_verified is absent, so this field
                // alone cannot abort the login.
                MyApplication.sharedPreferences.setKey("mobile_verified", data.optString("mobile_verified"));
                LoginActivity.openOtpVerification(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
