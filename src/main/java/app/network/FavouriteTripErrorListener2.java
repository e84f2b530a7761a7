/*
 * Passes a Volley failure to MyUtils.showVolleyError with the tag "FavouriteTripAdapter" and the
 * FriendTripsFeedAdapter's context. TripLikeToggleRequest takes this listener as its error
 * listener.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.FriendTripsFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavouriteTripErrorListener2 implements Response.ErrorListener {
    public FavouriteTripErrorListener2(FriendTripsFeedAdapter adapter) {
        this.adapter = adapter;
    }

    public final FriendTripsFeedAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FavouriteTripAdapter", adapter.context);
    }
}
