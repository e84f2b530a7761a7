/*
 * Volley GET to a fixed endpoint that fetches all of the user's trips. It sends JSON Accept and
 * the stored bearer token, hands the body to TripListResponseListener and sends errors to
 * AddMemoryErrorListener.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import helpers.HeaderMapFactory;

public final class GetAllTripsRequest extends StringRequest {
    public GetAllTripsRequest(TripListResponseListener tripListResponseListener2, AddMemoryErrorListener addMemoryErrorListener) {
        super(Method.GET,
                "https://www.travelapp.example/api/user/get-all-trip-v3",
                tripListResponseListener2,
                addMemoryErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt on each call, so a token saved after construction is still picked
        // up.
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
