/*
 * Volley POST that sends one trip_id to the trip-add-to-favourite endpoint with an Authorization
 * header built from the apiToken preference.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripAddFavouriteRequest extends StringRequest {
    /**
     * Set once in the constructor and read by getParams when Volley builds the form body.
     */
    public final String tripId;

    /**
     * POST (method 1) carrying only trip_id. TripBottomSheetTwoSuccessListener takes the reply and
     * TripBottomSheetTwoErrorListener2 the failure.
     */
    public TripAddFavouriteRequest(TripBottomSheetTwoSuccessListener response, TripBottomSheetTwoErrorListener2 error, String tripId2) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/trip-add-to-favourite", response, error);
        this.tripId = tripId2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A plain map with no Accept entry, unlike the GET requests here; Authorization is added
        // from the apiToken preference on each call.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", this.tripId);
        return params;
    }
}
