/*
 * Handles a failed request from HelloWorldActivity by closing the shared progress dialog through
 * MyUtils, then showing the error via MyUtils.showVolleyError with the tag HelloWorldActivity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HelloWorldErrorListener2 implements Response.ErrorListener {
    public final HelloWorldActivity activity;

    public HelloWorldErrorListener2(HelloWorldActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        // Dismissed before the message so the progress dialog does not stay over it.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "HelloWorldActivity", activity);
    }
}
