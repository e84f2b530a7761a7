/*
 * A Volley error callback for the favourite grid adapter. It passes the error, the tag
 * "MuseAdapter" and the adapter's context to the shared error helper.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeedFavouriteGridAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavouriteGridErrorListener implements Response.ErrorListener {
    public final TripsFeedFavouriteGridAdapter adapter;

    public FavouriteGridErrorListener(TripsFeedFavouriteGridAdapter tripsFeedFavouriteGridAdapter) {
        this.adapter = tripsFeedFavouriteGridAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // No progress dialog is dismissed here, unlike in several sibling error listeners.
        MyUtils.showVolleyError(volleyError, "MuseAdapter", this.adapter.context);
    }
}
