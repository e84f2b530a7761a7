/*
 * Sends an authenticated POST to the trip like/unlike endpoint with "trip_id" and the caller's
 * action as form fields. A TripLikeResponseListener takes the reply and a TripLikeErrorListener2
 * takes the failure.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

/**
 * Authenticated POST that likes or unlikes a trip.
 */
public final class TripLikeRequest6 extends StringRequest {
    public final int tripId;
    public final String action;

    public TripLikeRequest6(
            TripLikeResponseListener tripLikeResponseListener,
            TripLikeErrorListener2 tripLikeErrorListener,
            int tripId,
            String action) {
        super(Method.POST, "https://www.travelapp.example/api/user/trip-like-unlike",
                tripLikeResponseListener, tripLikeErrorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Rebuilt on each send: a JSON Accept header plus an Authorization value from "Bearer "
        // and the stored apiToken.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> paramsList = new HashMap<>();
        // The helper is given a fresh builder, the trip id, an empty string, the map and the
        // "trip_id" key.
        ParamAppender.appendIntParam(new StringBuilder(), tripId, "", paramsList, "trip_id");
        // The action string is sent as given.
        paramsList.put("action", this.action);
        return paramsList;
    }

}
