/*
 * Handles a failed request from the registration OTP screen by closing the shared progress dialog
 * and passing the error to MyUtils.showVolleyError with the "VerifyOTPActivity" tag.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.RegisterVerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class RegisterOtpErrorListener implements Response.ErrorListener{

 public final RegisterVerifyOTPActivity activity;

 public RegisterOtpErrorListener(RegisterVerifyOTPActivity activity){
  this.activity = activity;
 }

 @Override
 public void onErrorResponse(VolleyError error) {

  MyUtils.dismisProgressDialog();
  MyUtils.showVolleyError(error,"VerifyOTPActivity",activity);
 }
}
