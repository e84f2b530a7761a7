/*
 * Posts a like or unlike for one trip, sending the trip id and the action string as form fields
 * with JSON Accept and bearer Authorization headers. Its reply goes to a CustomTripLikeResponse
 * and its failures go to a FavouriteTripError, and both work on a custom-trip adapter.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class CustomTripLikeRequest extends StringRequest {
    public final int tripId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers=HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder=android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Authorization header built from the stored apiToken
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The int id is put under trip_id through ParamAppender with a new StringBuilder on each
        // call, so nothing carries over between sends.
        ParamAppender.appendAndPut(new StringBuilder(), tripId, "", params, "trip_id");
        params.put("action", action);
        return params;
    }
    public CustomTripLikeRequest(CustomTripLikeResponse listener, FavouriteTripError errorListener, int tripId, String action) {
        super(Method.POST, "https://www.journeys.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId=tripId;
        this.action=action;
    }
}
