/*
 * Handles the OTP verification reply. It calls MyUtils.dismisProgressDialog and logs the raw reply
 * before any parsing, so both happen for every reply. The server's "message" is passed to
 * MyUtils.showTheToastMessage whatever the outcome. Only a true "return" opens
 * CreatePasswordActivity, with the constructor's mobile number and country code as the extras
 * "mobile_s" and "ccp_s".
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CreatePasswordActivity;
import com.fenlazo.dralevio.Activity.VerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class VerifyOtpResponseListener implements Response.Listener<String>
{
    public final VerifyOTPActivity activity;

    public final String mobile;

    public final String ccpCode;

    @Override
    public final void onResponse(String response)
    {
        MyUtils.dismisProgressDialog();
        Log.i("VerifyOTPActivity", "onResponse: register response = " + response);

        try
        {
            JSONObject object = new JSONObject(response);
            boolean returnObj = object.getBoolean("return");
            // "message" is required. If it is missing, getString throws before any toast or
            // navigation, and the catch only prints the trace.
            String message = object.getString("message");

            MyUtils.showTheToastMessage(message);

            if (returnObj)
            {
                final VerifyOTPActivity activity = this.activity;
                Intent intent = new Intent(activity, CreatePasswordActivity.class);
                intent.putExtra("mobile_s", mobile);
                intent.putExtra("ccp_s", ccpCode);
                activity.startActivity(intent);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public VerifyOtpResponseListener(VerifyOTPActivity activity, String string, String string2)
    {
        this.activity = activity;
        mobile = string;
        ccpCode = string2;
    }
}
