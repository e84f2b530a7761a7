/*
 * A Volley POST to the trip-like-unlike endpoint, the same endpoint TripLikeToggleRequest uses,
 * sending the trip id and action. It asks for JSON and carries an Authorization value built from
 * the "Bearer " prefix and the stored "apiToken" preference. Replies go to TripLikeListener and
 * failures to TripsFeedErrorListener2.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class TripLikeUnlikeRequest extends StringRequest {
    public final int tripId;
    public final String action;

    public TripLikeUnlikeRequest(TripLikeListener responseListener, TripsFeedErrorListener2 errorListener, int tripId, String action) {
        super(Method.POST, "https://www.wanderly.example/api/user/trip-like-unlike", responseListener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearerBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerBuilder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The int trip id goes through appendIntParam under "trip_id" with a new builder and an
        // empty string; "action" is stored as given.
        ParamAppender.appendIntParam(new StringBuilder(), this.tripId, "", params, "trip_id");
        params.put("action", this.action);
        return params;
    }
}
