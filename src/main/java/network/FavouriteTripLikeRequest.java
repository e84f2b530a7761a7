package network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import app.network.FavouriteGridErrorListener;
import app.network.FavouriteLikeResponseListener;

/**
 * POST that likes or unlikes a trip of the favourite trips grid: trip_id and the action
 * ("like_trip" or "unlike_trip"), sent with the signed-in user's bearer token.
 */
public final class FavouriteTripLikeRequest extends StringRequest {
    public final int tripId;
    public final String action;

    public FavouriteTripLikeRequest(FavouriteLikeResponseListener listener, FavouriteGridErrorListener errorListener,
                               int tripId, String action) {
        super(Method.POST, "https://www.backend.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("trip_id", "" + this.tripId);
        params.put("action", this.action);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
