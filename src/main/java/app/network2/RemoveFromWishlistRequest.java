/*
 * Removes one trip from the wishlist by posting its id as the single form field trip_id to the
 * trip-remove-from-wishlist endpoint. The only header is the bearer Authorization entry, built
 * from the stored apiToken preference. The id is fixed at construction. Replies go to
 * RemoveFromWishlistListener and failures go to SearchTripErrorListener2, both chosen by the
 * constructor's parameter types.
 */
package app.network2;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class RemoveFromWishlistRequest extends StringRequest {
    public final String tripId;

    public RemoveFromWishlistRequest(RemoveFromWishlistListener removeFromWishlistListener, SearchTripErrorListener2 searchTripErrorListener2, String tripId) {
        super(Request.Method.POST, "https://www.travelplanner.example/api/user/trip-remove-from-wishlist", removeFromWishlistListener, searchTripErrorListener2);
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
