package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.VerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error of the OTP resend: closes the progress dialog, then reports the error.
 */
public final class VerifyOtpErrorListener2 implements Response.ErrorListener {
    public final VerifyOTPActivity activity;

    public VerifyOtpErrorListener2(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "VerifyOTPActivity", activity);
    }
}
