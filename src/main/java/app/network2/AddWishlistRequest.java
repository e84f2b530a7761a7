/*
 * Sends a POST that adds one trip to the wishlist. The trip is identified by the id given at
 * construction and sent as a form field, with the saved token as a bearer header. Results go to
 * the supplied listener pair.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddWishlistRequest extends StringRequest {
    public final String tripId;

    public AddWishlistRequest(TripBottomSheetTwoResponseListener2 listener, TripBottomSheetTwoErrorListener4 errorListener, String tripId) {
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-add-to-wishlist", listener, errorListener);
        this.tripId = tripId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // The token is read when Volley asks for headers, not at construction, so a token saved in
        // between is still used.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        map.put("trip_id", tripId);
        return map;
    }
}
