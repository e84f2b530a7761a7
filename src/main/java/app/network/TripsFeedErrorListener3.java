/*
 * Volley error handler that reports a failed TripsFeedAllAddAdapter request under the tag
 * "TripsFeedAdapter" using that adapter's context, without dismissing a progress dialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeedAllAddAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsFeedErrorListener3 implements Response.ErrorListener {

    public final TripsFeedAllAddAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFeedAdapter", this.adapter.context);
    }

    public TripsFeedErrorListener3(TripsFeedAllAddAdapter tripsFeedAllAddAdapter) {
        this.adapter = tripsFeedAllAddAdapter;
    }
}
