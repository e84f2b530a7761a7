/*
 * Handles a successful social sign-in reply. It closes the progress dialog and shows the server's
 * message. Only when return is true does it post four welcome notifications, store the user's
 * profile fields in MyApplication.sharedPreferences and open OTP verification through
 * LoginActivity.
 */
package com.fenlazo.dralevio.Activity;

import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class LoginSuccessListener implements Response.Listener {
    public final LoginActivity owner;

    public final void onResponse(Object response) {
        LoginActivity owner = this.owner;
        // The cast holds because SocialSignUpRequest is a StringRequest, which delivers the body
        // as a String.
        String responseText = (String)response;

        MyUtils.dismisProgressDialog();
        Log.i("LoginActivity", "loginAPI: register response received");

        try {
            JSONObject responseJson = new JSONObject(responseText);
            // Shown before return is checked, so a false return still displays the message and
            // stops there.
            MyUtils.showTheToastMessage(responseJson.getString("message"));


            if (responseJson.getBoolean("return")) {

                // Posted in this order, each under a new channel and id from LoginActivity.getID.
                LoginActivity.showWelcomeNotification(owner,"Hi, Welcome to Dralevio, set an awesome “Display Pic”");
                LoginActivity.showWelcomeNotification(owner,"You are “Super Cool”, thank you for adding a display pic to your dralevio profile");
                LoginActivity.showWelcomeNotification(owner,"Let’s travel the world, create your trips");
                LoginActivity.showWelcomeNotification(owner,"You can create memories for your trips");

                JSONObject user_info = responseJson.getJSONObject("data");

                // IsLoggedIn is written before the data fields. getString throws on a missing
                // field, so a reply lacking gender keeps the keys written before it but skips the
                // rest. OTP verification is then never opened, because the catch only prints.
                MyApplication.sharedPreferences.setKey("IsLoggedIn", "yes");
                MyApplication.sharedPreferences.setKey("apiToken", user_info.getString("api_token"));
                MyApplication.sharedPreferences.setKey("id", user_info.getString("id"));
                MyApplication.sharedPreferences.setKey("name", user_info.getString("name"));
                MyApplication.sharedPreferences.setKey("email", user_info.getString("email"));
                MyApplication.sharedPreferences.setKey("mobile", user_info.getString("mobile"));
                MyApplication.sharedPreferences.setKey("dob", user_info.getString("dob"));
                MyApplication.sharedPreferences.setKey("gender", user_info.getString("gender"));
                MyApplication.sharedPreferences.setKey("ccp", user_info.getString("country_code"));
                MyApplication.sharedPreferences.setKey("profile_img", user_info.getString("profile_pic"));
                MyApplication.sharedPreferences.setKey("notification_setting", "yes");
                // optString gives an empty string when the field is absent, and
                // openOtpVerification reads that as unverified.
                MyApplication.sharedPreferences.setKey("mobile_verified", user_info.optString("mobile_verified"));

                LoginActivity.openOtpVerification(owner);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginSuccessListener(LoginActivity activity) {
        this.owner = activity;
    }
}
