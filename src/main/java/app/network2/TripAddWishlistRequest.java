/*
 * Volley POST that sends one trip_id to the trip-add-to-wishlist endpoint, with Authorization
 * built from the apiToken preference.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripAddWishlistRequest extends StringRequest {
    /**
     * Fixed at construction, so each request adds exactly the trip given to it.
     */
    public final String tripId;

    /**
     * POST to the wishlist endpoint with trip_id as the only form field. TripUnspecifiedSuccessListener
     * takes the reply, TripUnspecifiedErrorListener3 the failure.
     */
    public TripAddWishlistRequest(TripUnspecifiedSuccessListener response, TripUnspecifiedErrorListener3 error, String tripId2) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/trip-add-to-wishlist", response, error);
        this.tripId = tripId2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Starts empty and gains only Authorization, so unlike the GET requests no Accept header
        // is sent.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Volley form-encodes this map into the POST body.
        params.put("trip_id", this.tripId);
        return params;
    }
}
