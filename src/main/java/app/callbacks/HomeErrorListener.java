/*
 * When a home-screen request fails, closes the shared progress dialog and then reports the error
 * through MyUtils.showVolleyError under the "HomeActivity" tag.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeErrorListener implements Response.ErrorListener {
    public final HomeActivity activity;

    public HomeErrorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "HomeActivity", this.activity);
    }
}
