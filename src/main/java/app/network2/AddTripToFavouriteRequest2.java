/*
 * Marks one trip as a favourite through a form-encoded POST with a single trip_id field and a
 * Bearer Authorization header. Replies go to SearchTripResponseListener4 and failures to
 * SearchTripErrorListener5.
 */
package app.network2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class AddTripToFavouriteRequest2 extends StringRequest {
    public final String tripId;

    public AddTripToFavouriteRequest2(
            SearchTripResponseListener4 listener,
            SearchTripErrorListener5 errorListener,
            String tripId) {
        super(Method.POST,
                "https://www.travelhub.example/api/user/trip-add-to-favourite",
                listener, errorListener);
        this.tripId = tripId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // The trip id is sent exactly as passed to the constructor.
        params.put("trip_id", tripId);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Starts empty, so Authorization is the only header set here, with no Accept entry.
        HashMap headers = new HashMap();
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
