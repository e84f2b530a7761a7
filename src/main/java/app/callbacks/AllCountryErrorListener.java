/*
 * Routes a failed Volley request from the country list screen to MyUtils.showVolleyError, passing
 * the error, the tag "AllCountryActivity" and the activity, and does nothing else.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AllCountryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllCountryErrorListener implements Response.ErrorListener {
    public final AllCountryActivity activity;

    public AllCountryErrorListener(AllCountryActivity allCountryActivity) {
        this.activity = allCountryActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "AllCountryActivity", this.activity);
    }
}
