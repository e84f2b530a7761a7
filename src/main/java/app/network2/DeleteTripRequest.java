/*
 * Sends a POST that asks the server to delete the trip whose id was passed in. It carries the
 * saved token as a bearer header and the id as the trip_id form field.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class DeleteTripRequest extends StringRequest {
    public final String tripId;

    public DeleteTripRequest(SearchTripResponseListener3 listener, SearchTripErrorListener4 errorListener, String tripId) {
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-delete", listener, errorListener);
        this.tripId = tripId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        // Volley form-encodes this map into the POST body, and trip_id is its only entry.
        map.put("trip_id", tripId);
        return map;
    }
}
