/*
 * Defines the Volley GET for the trip category list, which sends only headers; the reply goes to
 * CreateTripCategoryResponseListener and failures go to CreateTripErrorListener2.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TripCategoryFetchRequest extends StringRequest {
    public TripCategoryFetchRequest(CreateTripCategoryResponseListener createTripCategoryResponseListener, CreateTripErrorListener2 createTripErrorListener2) {
        super(Method.GET, "https://www.travel-service.example/api/user/get-trip-category", createTripCategoryResponseListener, createTripErrorListener2);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // The Accept map from above is handed to the StoredHeaderHelper call with the "apiToken"
        // key and the "Bearer " builder, then returned with no further change.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
