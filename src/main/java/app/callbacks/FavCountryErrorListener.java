/*
 * Volley error callback tied to one favourite-country map activity, which is used both as the
 * toast's context and as the target passed to the shared error handler.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FavCountryMapActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * A failed favourite countries request shows "No Data Found", then the shared error display.
 */
public final class FavCountryErrorListener implements Response.ErrorListener {
    public final FavCountryMapActivity activity;

    public FavCountryErrorListener(FavCountryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
        // Runs after the toast, so a single failure produces both the fixed message and the shared
        // error output.
        MyUtils.showVolleyError(error, "FavCountryMapActivity", activity);
    }
}
