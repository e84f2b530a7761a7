/*
 * When a forgot-password request fails, closes the shared progress dialog first and then reports
 * the error through MyUtils.showVolleyError under the "ForgotPasswordActivity" tag.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ForgotPasswordActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ForgotPasswordErrorListener implements Response.ErrorListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordErrorListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "ForgotPasswordActivity", this.activity);
    }
}
