/*
 * Sends a form-encoded POST that adds a place to the user's favourites. Replies go to the
 * hangout-options listeners. Volley calls getHeaders and getParams when it builds the request. The
 * headers hold a JSON Accept value and a Bearer Authorization built from the saved "apiToken"
 * preference. The body carries the six place fields given to the constructor.
 */
package app.network2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class AddFavouritePlaceRequest4 extends StringRequest {

    public final String placeName;
    public final String placeLat;
    public final String placeLong;
    public final String image;
    public final String rating;
    public final String placeId;

    /**
     * Every place value is stored as a string and sent as it is given, with no check or
     * conversion.
     */
    public AddFavouritePlaceRequest4(HangoutOptionsResponseListener2 hangoutOptionsResponseListener, HangoutOptionsErrorListener7 hangoutOptionsErrorListener, String placeName, String placeLat, String placeLong, String image, String rating, String placeId) {
        super(Method.POST, "https://www.service.example/api/user/add-to-favourite-place", hangoutOptionsResponseListener, hangoutOptionsErrorListener);
        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        this.image = image;
        this.rating = rating;
        this.placeId = placeId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The helper gets the preference store, the token key, the builder that already holds
        // "Bearer " and the target header name, and writes the header into params.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, params, "Authorization");
        return params;

    }

    @Override
    public final Map<String, String> getParams() {
        // Volley form-encodes these pairs into the POST body, with keys in the server's
        // snake_case.
        Map<String, String> params = new HashMap<String, String>();
        params.put("place_name", placeName);
        params.put("place_lat", placeLat);
        params.put("place_long", placeLong);
        params.put("image", image);
        params.put("rating", rating);
        params.put("place_id", placeId);
        return params;
    }
}
