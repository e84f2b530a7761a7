/*
 * Handles failed favourite-trip requests: it first closes the progress dialog, then reports the
 * error with the tag "FavouriteTripAdapter" and the SingleHangoutAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SingleHangoutAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavouriteTripErrorListener implements Response.ErrorListener {
    public final SingleHangoutAdapter adapter;

    public FavouriteTripErrorListener(SingleHangoutAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "FavouriteTripAdapter", this.adapter.context);
    }

}
