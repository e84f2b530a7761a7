/*
 * Reports a failed like request from the single-trips feed through MyUtils, using the tag
 * "TripsFeedAdapter" and the adapter's context. The trip list is not touched.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SingleTripsFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SingleTripLikeError implements Response.ErrorListener {

    public final SingleTripsFeedAdapter adapter;
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFeedAdapter", adapter.context);
    }
    
    public SingleTripLikeError(SingleTripsFeedAdapter a) {
        adapter = a;
    }
}
