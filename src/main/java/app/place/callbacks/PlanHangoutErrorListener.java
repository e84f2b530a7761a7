/*
 * Handles a failed Volley request for a UserMarkerAdapterNewHome: it reports the error through
 * MyUtils.showVolleyError with the adapter's context, then closes the shared progress dialog.
 */
package app.place.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.GoogleMap.UserMarkerAdapterNewHome;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlanHangoutErrorListener implements Response.ErrorListener {
    public final UserMarkerAdapterNewHome adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "UserMarkerAdapterNewHome", this.adapter.context);
        MyUtils.dismisProgressDialog();
    }

    public PlanHangoutErrorListener(UserMarkerAdapterNewHome userMarkerAdapterNewHome) {
        this.adapter = userMarkerAdapterNewHome;
    }
}
