/*
 * Handles a failed login request by closing the shared progress dialog and passing the error to
 * MyUtils.showVolleyError with the "LoginActivity" tag.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SignInErrorListener implements Response.ErrorListener{

 public final LoginActivity activity;

 public SignInErrorListener(LoginActivity activity){
  this.activity = activity;
 }

 @Override
 public void onErrorResponse(VolleyError error) {

  MyUtils.dismisProgressDialog();
  MyUtils.showVolleyError(error,"LoginActivity",activity);
 }
}
