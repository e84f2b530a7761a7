/*
 * Authenticated form POST to the trip-follow endpoint carrying only trip_id. It is built the same
 * way as TripDeleteRequest3, differing in its URL and in its listener types,
 * SearchTripResponseListener2 and SearchTripErrorListener3.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripFollowRequest2 extends StringRequest {
    public final String tripId;

    public TripFollowRequest2(SearchTripResponseListener2 searchTripResponseListener, SearchTripErrorListener3 searchTripErrorListener, String tripId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/trip-follow", searchTripResponseListener, searchTripErrorListener);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The header map is new on every call and holds only what StoredHeaderHelper adds from
        // "Bearer " and the "apiToken" key.
        HashMap hashMap = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("trip_id", this.tripId);
        return hashMap;
    }
}
