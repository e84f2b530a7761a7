/*
 * Builds a Volley POST that adds one trip, given by its id, to the user's wishlist. It sends a
 * bearer token header and the id as the trip_id form field, and hands the reply or the error to
 * the search-trip listeners passed in.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddTripToWishlistRequest extends StringRequest {
    public final String tripId;

    public AddTripToWishlistRequest(SearchTripResponseListener searchTripResponseListener, SearchTripErrorListener searchTripErrorListener, String tripId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/trip-add-to-wishlist", searchTripResponseListener, searchTripErrorListener);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token is read from shared preferences when Volley builds the headers, not when the
        // request is constructed.
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", this.tripId);
        return hashMap;
    }
}
