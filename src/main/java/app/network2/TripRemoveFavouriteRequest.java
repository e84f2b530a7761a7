/*
 * Authenticated POST to the trip-remove-from-favourite endpoint with trip_id as its only body
 * field. Replies go to RemoveFavoriteResponseListener. Failures go to
 * TripUnspecifiedErrorListener2, which closes the progress dialog before reporting.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripRemoveFavouriteRequest extends StringRequest {
    public final String tripId;

    @Override
    public final Map<String, String> getHeaders() {
        // No Accept header is set here, unlike the GET requests in this package. Volley calls this
        // when sending, so StoredHeaderHelper runs then and not at construction.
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

    /**
     * A POST, so getParams above becomes the form-encoded request body.
     */
    public TripRemoveFavouriteRequest(RemoveFavoriteResponseListener removeFavoriteResponseListener, TripUnspecifiedErrorListener2 tripUnspecifiedErrorListener2, String tripId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/trip-remove-from-favourite", removeFavoriteResponseListener, tripUnspecifiedErrorListener2);
        this.tripId = tripId;
    }
}
