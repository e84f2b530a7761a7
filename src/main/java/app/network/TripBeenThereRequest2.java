/*
 * Posts a trip id and an action string to a fixed endpoint, with JSON Accept and Authorization
 * headers. The reply goes to BeenThereResponseListener and errors go to TripsFeedErrorListener.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripBeenThereRequest2 extends StringRequest {
    /**
     * Sent as the "action" field exactly as given; this class does not check its value.
     */
    public final String action;
    /**
     * Kept as an int and turned into the "trip_id" field only when Volley asks for the params.
     */
    public final int tripId;

    @Override
    public final Map<String, String> getHeaders() {
        // Accept is set first, and then Authorization is added from the stored token.
        HashMap headerMap = helpers.HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headerMap, "Authorization");
        return headerMap;
    }

    /**
     * Volley form-encodes these into the POST body. The int trip id is written through ParamAppender
     * under "trip_id".
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        params.ParamAppender.appendAndPut(new StringBuilder(), this.tripId, "", hashMap, "trip_id");
        hashMap.put("action", this.action);
        return hashMap;
    }

    /**
     * The argument order is listener, error listener, trip id, action. Both values are stored for
     * getParams, which Volley calls when it builds the body.
     */
    public TripBeenThereRequest2(BeenThereResponseListener beenThereResponseListener, TripsFeedErrorListener tripsFeedErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.service.example/api/user/trip-beenthere-notbeenthere", beenThereResponseListener, tripsFeedErrorListener);
        this.tripId = i;
        this.action = action;
    }
}
