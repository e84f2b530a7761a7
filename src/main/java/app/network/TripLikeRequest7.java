/*
 * Posts a trip id and an action to a fixed like/unlike endpoint, with JSON Accept and
 * Authorization headers. TripLikeResponseListener2 updates the row on success, and
 * FavouriteTripErrorListener4 reports failures.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripLikeRequest7 extends StringRequest {
    /**
     * Sent unchanged as "action". The response listener treats "like_trip" as a like and any other
     * value as an unlike.
     */
    public final String action;
    public final int tripId;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headerMap = helpers.HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headerMap, "Authorization");
        return headerMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // The int id is written under "trip_id" through the same appender helper used by the other
        // trip request.
        params.ParamAppender.appendAndPut(new StringBuilder(), this.tripId, "", hashMap, "trip_id");
        hashMap.put("action", this.action);
        return hashMap;
    }

    /**
     * The URL is fixed. The action passed here should match the one given to the response listener
     * so that both sides agree.
     */
    public TripLikeRequest7(TripLikeResponseListener2 tripLikeResponseListener2, FavouriteTripErrorListener4 favouriteTripErrorListener4, int i, String action) {
        super(Request.Method.POST, "https://www.service.example/api/user/trip-like-unlike", tripLikeResponseListener2, favouriteTripErrorListener4);
        this.tripId = i;
        this.action = action;
    }
}
