/*
 * On any Volley failure for the visited-country map, shows a short "No Data Found" toast and then
 * passes the error to MyUtils.showVolleyError with the activity's tag, so both steps run for every
 * error.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.VisitedCountryMapActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class VisitedCountryErrorListener implements Response.ErrorListener {
    public final VisitedCountryMapActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "No Data Found", Toast.LENGTH_SHORT).show();
        MyUtils.showVolleyError(error, "VisitedCountryMapActivity", this.activity);
    }

    public VisitedCountryErrorListener(VisitedCountryMapActivity activity) {
        this.activity = activity;
    }
}
