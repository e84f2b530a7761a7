/*
 * Defines a Volley GET to the get-trip-category endpoint that sends only headers; the reply goes
 * to TripCategoryResponseListener and failures go to EditTripErrorListener2.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TripCategoryRequest extends StringRequest {
    public TripCategoryRequest(TripCategoryResponseListener tripCategoryResponseListener, EditTripErrorListener2 editTripErrorListener2) {
        super(Method.GET, "https://www.travel-service.example/api/user/get-trip-category", tripCategoryResponseListener, editTripErrorListener2);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // The Accept map from above goes to the StoredHeaderHelper call with the "apiToken" key
        // and the "Bearer " builder, and is returned as that call leaves it.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
