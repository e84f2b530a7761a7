/*
 * Posts a trip id to the add-to-favourite endpoint, with the stored API token sent as a Bearer
 * Authorization header. Replies go to the trip bottom-sheet response listener. Failures go to that
 * sheet's error listener, which also dismisses the progress dialog.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripAddFavouriteRequest2 extends StringRequest {

    public final String tripId;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // The map starts empty, so Authorization is the only header sent.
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

    public TripAddFavouriteRequest2(TripBottomSheetResponseListener tripBottomSheetResponseListener, TripBottomSheetErrorListener6 tripBottomSheetErrorListener6, String tripId) {
        super(Request.Method.POST, "https://www.app-backend.example/api/user/trip-add-to-favourite", tripBottomSheetResponseListener, tripBottomSheetErrorListener6);
        this.tripId = tripId;
    }
}
