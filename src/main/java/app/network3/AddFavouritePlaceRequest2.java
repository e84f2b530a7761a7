/*
 * Builds an authenticated Volley POST that sends one place's name, coordinates, image, rating and
 * id as form fields to the add-to-favourite-place endpoint. The constructor only stores the
 * values. Volley calls getHeaders and getParams when it sends the request, so both read the stored
 * fields, and the token from shared preferences, at send time. The string response goes to the
 * given success listener and failures go to the error listener.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import java.util.HashMap;
import java.util.Map;

public final class AddFavouritePlaceRequest2 extends StringRequest {
    public final String placeName;
    public final String placeLat;
    public final String placeLong;
    public final String image;
    public final String rating;
    public final String placeId;

    public AddFavouritePlaceRequest2(FriendOfferResponseListener listener, FriendOfferErrorListener3 errorListener, String placeName,
                                     String placeLat, String placeLong, String image, String placeId) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/add-to-favourite-place", listener, errorListener);
        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        this.image = image;
        // The rating is not a constructor argument, so every request sends the literal "0.0".
        this.rating = "0.0";
        this.placeId = placeId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        // The token is read from shared preferences each time headers are built. If no token is
        // stored, the default applies and the header is just the "Bearer " prefix.
        String apiToken = "Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        params.put("Authorization", apiToken);
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("place_name", placeName);
        params.put("place_lat", placeLat);
        params.put("place_long", placeLong);
        params.put("image", image);
        params.put("rating", rating);
        params.put("place_id", placeId);
        return params;
    }
}
