/*
 * Reports a failed request from the trips feed grid through MyUtils, tagged "TripsFeedGridAdapter"
 * and shown in that adapter's context. No grid data is changed.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeedGridAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsFeedGridError implements Response.ErrorListener {
    public final TripsFeedGridAdapter adapter;
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFeedGridAdapter", adapter.context);
    }
    public TripsFeedGridError(TripsFeedGridAdapter a) {
        adapter = a;
    }
}
