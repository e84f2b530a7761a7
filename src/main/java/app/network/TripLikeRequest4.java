/*
 * POST request that likes or unlikes a trip, sending trip_id and action as form fields with JSON
 * and bearer-token headers; its replies go to the unspecified-feed like listener and its failures
 * to that feed's error listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripLikeRequest4 extends StringRequest {

    public final int tripId;
    public final String action;

    public TripLikeRequest4(UnSpecifiedFeedLikeResponseListener listener, UnSpecifiedFeedErrorListener errorListener,
                            int tripId, String action) {
        super(Method.POST, "https://www.journeys.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public Map<String, String> getParams()
    {
        Map<String, String>  params = new HashMap<String, String>();
        // Concatenation turns the int into decimal text, so 120 is sent as "120".
        params.put("trip_id", "" + tripId);
        params.put("action", action);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The headers are made fresh on each call, reading the token from "apiToken" each time.
        headers.put("Accept", "application/json");
        String authToken = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", authToken);
        return headers;
    }
}
