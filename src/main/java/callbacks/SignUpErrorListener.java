/*
 * Volley error callback for the sign-up request on the login screen: it dismisses the shared
 * progress dialog through MyUtils, then passes the error to showVolleyError, tagged
 * "LoginActivity", with the activity as context.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SignUpErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "LoginActivity", this.activity);
    }

    public SignUpErrorListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
