/*
 * Sends a like or unlike for one trip as an authenticated POST to the same trip endpoint as
 * ExploreTripLikeRequest, but reports to LikeTripResponseListener and FriendsFiveErrorListener2.
 * The trip id and action go as form fields. The headers carry JSON Accept and the stored bearer
 * token.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import java.util.HashMap;
import java.util.Map;

public final class TripLikeRequest5 extends StringRequest {
    public final int tripId;
    public final String action;

    public TripLikeRequest5(LikeTripResponseListener listener, FriendsFiveErrorListener2 errorListener, int tripId, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        String apiToken = "Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        params.put("Authorization", apiToken);
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The int id is sent as decimal text, so trip 15 becomes "15".
        params.put("trip_id" + "", tripId + "");
        params.put("action", action);
        return params;
    }
}
