/*
 * Error callback for the TripsFeed2 adapter: passes the Volley error, a "TripsFeedAdapter" tag and
 * the adapter's context to MyUtils.showVolleyError, with no other side effects.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeed2Adapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsFeedErrorListener2 implements Response.ErrorListener {
    public final TripsFeed2Adapter adapter;

    public TripsFeedErrorListener2(TripsFeed2Adapter tripsFeed2Adapter) {
        adapter = tripsFeed2Adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TripsFeedAdapter", adapter.context);
    }
}
