/*
 * OTP-verification error callback. It calls MyUtils.dismisProgressDialog before handing the error
 * to MyUtils.showVolleyError with the tag "VerifyOTPActivity" and the activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.VerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class VerifyOtpErrorListener implements Response.ErrorListener
{
    public final VerifyOTPActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        final VerifyOTPActivity activity = this.activity;

        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "VerifyOTPActivity", activity);
    }

    public VerifyOtpErrorListener(VerifyOTPActivity activity)
    {
        this.activity = activity;
    }
}
