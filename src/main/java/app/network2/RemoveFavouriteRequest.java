/*
 * Sends a POST that removes one trip from the favourites. It carries the saved token as a bearer
 * header and the trip id given at construction as the only form field.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class RemoveFavouriteRequest extends StringRequest {

    public final String tripId;

    public RemoveFavouriteRequest(TripFavouriteResponseListener listener, TripBottomSheetCopyErrorListener errorListener, String tripId) {
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-remove-from-favourite", listener, errorListener);
        this.tripId = tripId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // Read each time Volley collects headers, so a retry picks up whatever token is stored at
        // that moment.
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
