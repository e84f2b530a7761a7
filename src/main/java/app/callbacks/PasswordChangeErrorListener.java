/*
 * Volley error callback for the create-password screen. It first dismisses the shared progress
 * dialog so it does not stay up after a failure, then shows the error through the shared helper
 * tagged with the screen's name.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CreatePasswordActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PasswordChangeErrorListener implements Response.ErrorListener {

    public final CreatePasswordActivity activity;

    public PasswordChangeErrorListener(CreatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "CreatePasswordActivity", activity);
    }
}
