/*
 * Volley POST that sends one trip_id to the trip-delete endpoint; a TripBottomSheetSuccessListener
 * gets the reply and TripBottomSheetErrorListener5 the failure.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripDeleteRequest4 extends StringRequest {
    /**
     * The id given at construction; it cannot change before Volley reads it in getParams.
     */
    public final String tripId;

    /**
     * A POST, so the map from getParams() is sent as a form body.
     */
    public TripDeleteRequest4(TripBottomSheetSuccessListener response, TripBottomSheetErrorListener5 error, String tripId2) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/trip-delete", response, error);
        this.tripId = tripId2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Only Authorization is set, built per call from the apiToken preference with the Bearer
        // prefix.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", this.tripId);
        return params;
    }
}
