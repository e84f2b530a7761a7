/*
 * Posts trip_id and action to the trip-beenthere-notbeenthere endpoint, with the same JSON Accept
 * and bearer-token headers as the other requests. The reply goes to BeenThereResponse and failures
 * go to TripsFeedGridError. TripBeenThereToggleRequest posts to the same endpoint and differs only
 * in its listeners.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TripBeenThereRequest extends StringRequest {
    public final int tripId;
    public final String action;

    public TripBeenThereRequest(BeenThereResponse listener,
                                TripsFeedGridError listener2,
                                int tripId,
                                String action) {
        super(Method.POST, "https://www.travelapp.example/api/user/trip-beenthere-notbeenthere", listener, listener2);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authBuilder, params, "Authorization");
        return params;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> param = new HashMap<>();
        // The trip id is an int, so the "trip_id" form value is produced through ParamAppender,
        // while the action string is put directly.
        ParamAppender.appendAndPut(new StringBuilder(), tripId, "", param, "trip_id");
        param.put("action", action);
        return param;
    }
}
