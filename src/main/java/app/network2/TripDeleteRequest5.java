/*
 * Posts a trip id to the trip-delete endpoint, with the stored token sent as a Bearer
 * Authorization header. The trips refresh listener receives the reply. Failures go to the
 * memory-plan error listener, which dismisses the progress dialog and shows the error.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripDeleteRequest5 extends StringRequest {

    public final String tripId;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // The map starts empty, so only Authorization is sent.
        HashMap headers = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // The trip id is sent unchanged as the single form field trip_id.
        params.put("trip_id", this.tripId);
        return params;
    }

    public TripDeleteRequest5(MyTripsRefreshListener myTripsRefreshListener, MemoryPlanErrorListener2 memoryPlanErrorListener2, String tripId) {
        super(Request.Method.POST, "https://www.app-backend.example/api/user/trip-delete", myTripsRefreshListener, memoryPlanErrorListener2);
        this.tripId = tripId;
    }
}
