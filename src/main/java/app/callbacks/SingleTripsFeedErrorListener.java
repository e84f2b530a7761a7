/*
 * Reports failed requests made from SingleTripsFeedAdapterTwo through MyUtils.showVolleyError,
 * using the adapter's context and the tag MuseAdapter.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.SingleTripsFeedAdapterTwo;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SingleTripsFeedErrorListener implements Response.ErrorListener {
    public final SingleTripsFeedAdapterTwo adapter;

    public SingleTripsFeedErrorListener(SingleTripsFeedAdapterTwo adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        MyUtils.showVolleyError(error, "MuseAdapter", adapter.context);
    }
}
