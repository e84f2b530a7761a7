/*
 * A Volley error callback for the search trips feed. It reports the failure through the shared
 * error helper, using the tag "FavouriteTripAdapter" and the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SearchTripsFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavouriteTripErrorListener4 implements Response.ErrorListener {
    /**
     * Held only so that its context can be passed to the error helper.
     */
    public final SearchTripsFeedAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FavouriteTripAdapter", this.adapter.context);
    }

    public FavouriteTripErrorListener4(SearchTripsFeedAdapter searchTripsFeedAdapter) {
        this.adapter = searchTripsFeedAdapter;
    }
}
