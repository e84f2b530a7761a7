/*
 * Handles the reply to registration OTP verification. It closes the progress dialog, logs the raw
 * reply and shows the server's "message" as a toast on success and failure alike. On a true
 * "return", it posts four welcome notifications, stores mobile_verified as "1" and opens
 * HomeActivity as a new task that replaces the back stack.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.RegisterVerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class RegisterOtpSuccessListener implements Response.Listener<String>{

    public final RegisterVerifyOTPActivity activity;

    public RegisterOtpSuccessListener(RegisterVerifyOTPActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        MyUtils.dismisProgressDialog();
        Log.i("VerifyOTPActivity", "onResponse: register response = " + s);

        try {
            final JSONObject jsonObject = new JSONObject(s);
            // A reply without "return" or "message" throws here, before any success step runs, and
            // the exception is only printed.
            final boolean status = jsonObject.getBoolean("return");
            MyUtils.showTheToastMessage(jsonObject.getString("message"));
            if (status) {

                RegisterVerifyOTPActivity.showWelcomeNotification(activity, "Hi, Welcome to Wanderly, set an awesome “Display Pic”");
                RegisterVerifyOTPActivity.showWelcomeNotification(activity, "You are “Super Cool”, thank you for adding a display pic to your wanderly profile");
                RegisterVerifyOTPActivity.showWelcomeNotification(activity, "Let’s travel the world, create your trips");
                RegisterVerifyOTPActivity.showWelcomeNotification(activity, "You can create memories for your trips");

                MyApplication.sharedPreferences.setKey("mobile_verified", "1");

                Intent intent = new Intent(activity, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK starts the home screen in a fresh task, and
                // finishAffinity also closes this screen and those below it, so back can't return
                // to verification.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finishAffinity();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
