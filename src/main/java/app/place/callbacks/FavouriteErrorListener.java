/*
 * Handles a failed favourite-place Volley request for a UserMarkerAdapterNewHome: it closes the
 * shared progress dialog first, then reports the error through MyUtils.showVolleyError using the
 * adapter's context.
 */
package app.place.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.GoogleMap.UserMarkerAdapterNewHome;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavouriteErrorListener implements Response.ErrorListener {
    public final UserMarkerAdapterNewHome adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "UserMarkerAdapterNewHome", this.adapter.context);
    }

    public FavouriteErrorListener(UserMarkerAdapterNewHome userMarkerAdapterNewHome) {
        this.adapter = userMarkerAdapterNewHome;
    }
}
