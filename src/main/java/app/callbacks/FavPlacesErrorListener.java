/*
 * Reacts to any Volley error, whatever its cause, by showing a short "No Data Found" toast and
 * then passing the error to MyUtils.showVolleyError with the tag "FavCountryMapActivity" and the
 * held activity.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FavPlacesMapActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavPlacesErrorListener implements Response.ErrorListener {
    public final FavPlacesMapActivity activity;

    public FavPlacesErrorListener(FavPlacesMapActivity favPlacesMapActivity) {
        this.activity = favPlacesMapActivity;
    }

    @Override
    final public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
        MyUtils.showVolleyError(error, "FavCountryMapActivity", activity);
    }
}
