/*
 * Removes one trip from the wishlist through an authenticated form POST. It is wired to
 * RemoveFromWishlistResponseListener for replies, which broadcasts the removal, and to
 * TripErrorListener for failures. The trip id is the only state and is fixed at construction.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class RemoveTripFromWishlistAltRequest extends StringRequest {
    public final String tripId;

    public RemoveTripFromWishlistAltRequest(RemoveFromWishlistResponseListener removeFromWishlistResponseListener, TripErrorListener tripErrorListener, String tripId) {
        // trip_id is the only form field.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-remove-from-wishlist", removeFromWishlistResponseListener, tripErrorListener);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // Sent unchanged; its value is also what the response listener should broadcast, so the
        // two are normally given the same id.
        params.put("trip_id", this.tripId);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Only the Bearer Authorization header is sent; no Accept header is set.
        HashMap headers = new HashMap();
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
