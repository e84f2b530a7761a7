/*
 * Authenticated POST to the trip like/unlike endpoint that sends trip_id and action as form
 * parameters; it takes any Volley listener pair, whereas TripLikeRequestV2 posts the same fields
 * with fixed listener types.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class TripLikeRequest extends StringRequest {
    public final String action;
    public final int tripId;

    public TripLikeRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, int tripID, String action) {
        super(Method.POST, "https://www.backend.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripID;
        this.action = action;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The int id goes through the helper with a fresh builder and an empty string, while
        // action is put in directly as given.
        ParamAppender.appendAndPut(new StringBuilder(), tripId, "", params, "trip_id");
        // HomeLikeListener treats "like_trip" as a like and any other action value as an unlike.
        params.put("action", this.action);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), params, "Authorization");
        return params;
    }
}
