/*
 * Sends a POST that follows one trip, carrying the saved token as a bearer header and the trip id
 * as a form field. It takes the plain Volley listener interfaces, so any callback pair can be
 * passed in.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FollowTripRequest extends StringRequest {
    public final String tripId;

    public FollowTripRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String tripId) {
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-follow", listener, errorListener);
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

        // This single trip_id entry is what Volley form-encodes into the request body.
        map.put("trip_id", tripId);
        return map;
    }
}
