/*
 * Error callback used with TripLikeRequestV2 that reports the error tagged "MuseAdapter" with the
 * countryTripAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.countryTripAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseErrorListener implements Response.ErrorListener {
    public final countryTripAdapter adapter;

    public MuseErrorListener(countryTripAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", this.adapter.context);
    }

}
