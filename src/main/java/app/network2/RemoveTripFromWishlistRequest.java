/*
 * Sends the same trip-remove-from-wishlist POST as the request beside it in this package, with the
 * same single field and Authorization header. Replies go to TripWishlistRemoveResponseListener and
 * failures to TripBottomSheetTwoErrorHandler.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class RemoveTripFromWishlistRequest extends StringRequest {
    public final String tripId;

    public RemoveTripFromWishlistRequest(TripWishlistRemoveResponseListener listener, TripBottomSheetTwoErrorHandler errorListener, String tripId) {
        // trip_id travels in the form-encoded body from getParams.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-remove-from-wishlist", listener, errorListener);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getParams() {
        // The map is built anew on each call, so every body Volley builds from it holds just this
        // one key.
        HashMap params = new HashMap();
        params.put("trip_id", this.tripId);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The token is read from preferences on each call, so a token saved after construction is
        // still picked up.
        HashMap headers = new HashMap();
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
