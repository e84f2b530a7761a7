/*
 * Handles the reply to an OTP resend. It closes the progress dialog, logs the body and toasts the
 * server "message". On a true "return" it disables the resend button and restarts the activity's
 * countdown timer.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.VerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class VerifyOtpResponseListener2 implements Response.Listener {
    public final VerifyOTPActivity activity;

    @Override
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public VerifyOtpResponseListener2(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        // The dialog is closed before parsing, so it goes away even for a body that cannot be
        // parsed.
        MyUtils.dismisProgressDialog();
        Log.i("VerifyOTPActivity", "onResponse: register response = " + response);

        try {
            JSONObject jobj = new JSONObject(response);
            boolean status = jobj.getBoolean("return");
            String msg = jobj.getString("message");
            MyUtils.showTheToastMessage(msg);
            if (status) {
                // The button is turned off here and is not turned back on by this listener.
                this.activity.resendButton.setEnabled(false);
                this.activity.resendButton.setClickable(false);

                try {
                    CountDownTimer timer = this.activity.resendTimer;
                    // Cancelling before start makes the countdown run again from its full length
                    // instead of leaving an earlier run going.
                    if (timer != null) {
                        timer.cancel();
                    }

                    this.activity.resendTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
