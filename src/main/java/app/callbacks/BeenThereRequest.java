/*
 * Volley POST that marks a trip as been-there or not-been-there for the logged-in user. The trip
 * id and action are fixed at construction and sent as form parameters. The headers carry JSON
 * Accept and the stored bearer token, and the reply goes to BeenThereResponseListener.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class BeenThereRequest extends StringRequest {
    /**
     * Sent verbatim as the action form field, so the caller chooses which state to record.
     */
    public final String action;
    public final int tripId;

    public BeenThereRequest(BeenThereResponseListener listener3, SingleTripsFeedErrorListener errorListener, int tripId, String action) {
        super(Method.POST, "https://www.travelapp.example/api/user/trip-beenthere-notbeenthere", listener3, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // The int trip id is handed to ParamAppender with a fresh StringBuilder and an empty text,
        // to be stored under trip_id.
        ParamAppender.appendIntParam(new StringBuilder(), this.tripId, "", map, "trip_id");
        map.put("action", this.action);
        return map;
    }
}
