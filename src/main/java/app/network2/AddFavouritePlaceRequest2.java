/*
 * Sends an authenticated POST that saves a place as a favourite, with the place's name,
 * coordinates, image, rating and id as form fields. The constructor stores the six values and
 * connects the trip-expand response and error listeners. Volley calls getHeaders and getParams
 * while it builds the request, so both methods read the stored fields at send time.
 */
package app.network2;

import helpers.HeaderMapFactory;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouritePlaceRequest2 extends StringRequest {

    /**
     * Each value is kept as text and sent unchanged, so a latitude must already be formatted, for
     * example "48.85", before it reaches the constructor.
     */
    public final String placeName;
    public final String placeLat;
    public final String placeLong;
    public final String image;
    public final String rating;
    public final String placeId;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // The factory sets Accept first, and the helper below adds Authorization to the same map,
        // so the request carries both headers.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The helper receives the stored preferences, the "apiToken" key, the builder that already
        // holds "Bearer ", the target map and the header name.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // For a POST, Volley form-encodes this map into the request body, so each key must match
        // the server's field name exactly.
        params.put("place_name", this.placeName);
        params.put("place_lat", this.placeLat);
        params.put("place_long", this.placeLong);
        params.put("image", this.image);
        params.put("rating", this.rating);
        params.put("place_id", this.placeId);
        return params;
    }

    public AddFavouritePlaceRequest2(MemoryOptionsTripExpandResponseListener memoryOptionsTripExpandResponseListener, MemoryOptionsTripExpandErrorListener3 memoryOptionsTripExpandErrorListener3, String placeName, String placeLat, String placeLong, String image, String rating, String placeId) {
        super(Request.Method.POST, "https://www.app-backend.example/api/user/add-to-favourite-place", memoryOptionsTripExpandResponseListener, memoryOptionsTripExpandErrorListener3);
        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        this.image = image;
        this.rating = rating;
        this.placeId = placeId;
    }
}
