/*
 * Handles the forgot-password reply. It closes the progress dialog, logs the raw body, toasts the
 * server "message" and records an analytics event with the mobile number and country code. On a
 * true "return" it then opens VerifyOTPActivity with both values. A body that is not JSON, or a
 * missing "return" or "message", shows a generic retry toast instead.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.ForgotPasswordActivity;
import com.fenlazo.dralevio.Activity.VerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class ForgotPasswordResponseListener implements Response.Listener {
    public final ForgotPasswordActivity activity;
    public final String ccp;
    public final String mobile;

    @Override
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public ForgotPasswordResponseListener(ForgotPasswordActivity activity, String mobile, String ccp) {
        this.activity = activity;
        this.mobile = mobile;
        this.ccp = ccp;
    }

    public final void onResponse(String response) {
        // The dialog is closed before parsing, so it goes away even when the body cannot be
        // parsed.
        MyUtils.dismisProgressDialog();
        Log.i("ForgotPasswordActivity", "onResponse: register response = " + response);

        try {
            JSONObject jobj = new JSONObject(response);
            boolean status = jobj.getBoolean("return");
            String msg = jobj.getString("message");
            MyUtils.showTheToastMessage(msg);

            // The analytics step has its own catch, so a failure there still lets a successful
            // reply open the OTP screen and does not show the retry toast.
            try {
                this.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
                this.activity.FirebaseAnalyticsForgotPwdEvent(this.activity.firebaseAnalytics, this.mobile, this.ccp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (status) {
                Intent intent = new Intent(this.activity, VerifyOTPActivity.class);
                // Both values are passed under the keys "mobile_x" and "ccp_x".
                intent.putExtra("mobile_x", this.mobile);
                intent.putExtra("ccp_x", this.ccp);
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtils.showTheToastMessage("Something went wrong. Please try again.");
        }
    }
}
