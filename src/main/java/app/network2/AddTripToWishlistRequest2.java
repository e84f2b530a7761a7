/*
 * Adds one trip to the wishlist as an authenticated form POST. Replies go to
 * TripBottomSheetResponseListener2 and failures to TripBottomSheetErrorListener7. The only state
 * is the trip id, which is fixed at construction.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class AddTripToWishlistRequest2 extends StringRequest {
    public final String tripId;

    public AddTripToWishlistRequest2(
            TripBottomSheetResponseListener2 listener,
            TripBottomSheetErrorListener7 errorListener,
            String tripId) {
        // A POST, so getParams, with trip_id as its only field, becomes the
        // form-encoded body.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-add-to-wishlist", listener, errorListener);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.put("trip_id", this.tripId);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Only Authorization is set: the word Bearer followed by the token stored under apiToken.
        HashMap headers = new HashMap();
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
