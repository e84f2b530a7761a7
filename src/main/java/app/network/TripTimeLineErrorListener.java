/*
 * Reports a failed timeline request through MyUtils.showVolleyError under the tag
 * "TripTimeLineAdater" with the adapter's context, and leaves the list unchanged.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripTimeLineAdater;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripTimeLineErrorListener implements Response.ErrorListener {
    public final TripTimeLineAdater adater;

    public TripTimeLineErrorListener(TripTimeLineAdater adater) {
        this.adater = adater;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TripTimeLineAdater", adater.context);
    }
}
