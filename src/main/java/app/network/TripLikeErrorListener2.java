/*
 * Reports a failed request through the shared Volley error display, using the "TripsFeedAdapter"
 * tag and the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeedAllAddAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeErrorListener2 implements Response.ErrorListener {
    public final TripsFeedAllAddAdapter adapter;

    public TripLikeErrorListener2(TripsFeedAllAddAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TripsFeedAdapter", adapter.context);
    }
}
