/*
 * Error callback for the favourite trips grid that reports through MyUtils.showVolleyError with
 * the tag "MuseAdapter" and the grid adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeedFavouriteGridAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsFeedErrorListener implements Response.ErrorListener {
    public final TripsFeedFavouriteGridAdapter adapter;

    public TripsFeedErrorListener(TripsFeedFavouriteGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", this.adapter.context);
    }

}
