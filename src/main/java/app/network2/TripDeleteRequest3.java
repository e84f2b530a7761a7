/*
 * Authenticated form POST to the trip-delete endpoint with one body field, trip_id. Volley reads
 * getHeaders and getParams when sending. The reply goes to TripBottomSheetTwoResponseListener and
 * failures go to TripBottomSheetErrorListener4, which closes the progress dialog first.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripDeleteRequest3 extends StringRequest {
    public final String tripId;

    public TripDeleteRequest3(TripBottomSheetTwoResponseListener tripBottomSheetTwoResponseListener, TripBottomSheetErrorListener4 tripBottomSheetErrorListener4, String tripId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/trip-delete", tripBottomSheetTwoResponseListener, tripBottomSheetErrorListener4);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Only the Authorization header from StoredHeaderHelper is set here; there is no Accept
        // header. The map handed to the helper is the one returned.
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
