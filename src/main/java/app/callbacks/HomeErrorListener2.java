/*
 * Reports a failed request from HomeActivity by passing the error, the tag HomeActivity and the
 * activity to MyUtils.showVolleyError; nothing else changes.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeErrorListener2 implements Response.ErrorListener {
    public final HomeActivity activity;

    public HomeErrorListener2(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HomeActivity", activity);
    }
}
