/*
 * Deletes one trip by posting its id as the single form field trip_id to the trip-delete endpoint.
 * The only header is the bearer Authorization entry, built from the stored apiToken preference.
 * The id is fixed at construction. The reply goes to CountryTripDeleteListener and failures go to
 * CountryTripErrorListener2.
 */
package app.network2;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripDeleteRequest2 extends StringRequest {
    public final String tripId;

    public TripDeleteRequest2(CountryTripDeleteListener countryTripDeleteListener, CountryTripErrorListener2 countryTripErrorListener2, String tripId) {
        super(Request.Method.POST, "https://www.travelplanner.example/api/user/trip-delete", countryTripDeleteListener, countryTripErrorListener2);
        this.tripId = tripId;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("trip_id", this.tripId);
        return hashMap;
    }
}
