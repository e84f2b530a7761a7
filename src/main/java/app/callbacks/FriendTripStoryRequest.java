/*
 * POST request for a friend's trip story. It sends an Accept JSON header, an Authorization header
 * from the stored token, and form parameters naming the trip; replies and errors go to the
 * single-trip-story listeners.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class FriendTripStoryRequest extends StringRequest {
    public final SingleTripStoryActivity activity;

    public FriendTripStoryRequest(SingleTripStoryActivity activity, SingleTripStoryResponseListener responseListener, SingleTripStoryErrorListener errorListener) {
        super(Request.Method.POST,"https://www.travelapp.example/api/user/get-friend-trip-story/",responseListener,errorListener);

        this.activity = activity;
    }

    public Map<String, String> getHeaders() {
        // Starts from the map HeaderMapFactory builds for the Accept pair, then adds the
        // Authorization entry from the "apiToken" preference.
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    public Map<String, String> getParams() {
        HashMap map = HeaderMapFactory.createHeaderMap("type", "trip");
        // tripId is read when Volley asks for the body, not at construction, so the value posted
        // is the activity's value at send time.
        map.put("trip_id",activity.tripId);
        return map;
    }
}
