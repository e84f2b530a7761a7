/*
 * Follows one trip through a form-encoded POST to the trip-follow endpoint. Replies go to
 * FollowTripResponseListener and failures to TripTwoErrorListener. The Authorization header is
 * built from the apiToken preference each time Volley asks for headers.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class FollowTripRequest2 extends StringRequest {
    public final String tripId;

    public FollowTripRequest2(FollowTripResponseListener listener,
                              TripTwoErrorListener errorHandler,
                              String tripId) {
        // The body carries trip_id alone.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/trip-follow", listener, errorHandler);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // The trip id is sent unchanged.
        params.put("trip_id", this.tripId);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // No Accept header is added, only Authorization.
        HashMap headers = new HashMap();
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
