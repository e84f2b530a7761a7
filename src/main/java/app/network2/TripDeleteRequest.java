/*
 * Builds a Volley POST that deletes one trip by id. It sends a bearer token header and the id as
 * the trip_id form field, and sends the outcome to the TripUnspecified response and error
 * listeners passed in.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripDeleteRequest extends StringRequest {
    public final String tripId;

    public TripDeleteRequest(TripUnspecifiedResponseListener tripUnspecifiedResponseListener, TripUnspecifiedErrorListener tripUnspecifiedErrorListener, String tripId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/trip-delete", tripUnspecifiedResponseListener, tripUnspecifiedErrorListener);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token is read from shared preferences when Volley builds the headers, so the value
        // stored at send time is used.
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The id passed to the constructor is sent unchanged.
        hashMap.put("trip_id", this.tripId);
        return hashMap;
    }
}
