/*
 * Builds the Volley POST that adds a place to the user's favourites. getParams supplies the place
 * fields as form values, and getHeaders asks for JSON and adds a bearer token from
 * MyApplication.sharedPreferences. Replies and failures go to the FavouriteResultListener and
 * FavouriteErrorListener given to the constructor.
 */
package app.place.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class FavouritePlaceRequest extends StringRequest {
    public final String placeName;
    public final String placeLat;
    public final String placeLong;
    public final String image;
    public final String rating;
    public final String placeId;

    @Override
    public final Map<String, String> getParams() {
        // Rebuilt on every call from the final fields, so the body always matches what the
        // constructor stored.
        Map<String, String> param = new HashMap<>();
        param.put("place_name", this.placeName);
        param.put("place_lat", this.placeLat);
        param.put("place_long", this.placeLong);
        param.put("image", this.image);
        param.put("rating", this.rating);
        param.put("place_id", this.placeId);
        return param;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        // The token saved under apiToken is read each time headers are built, not captured in the
        // constructor, so a token saved after the request was created is still sent.
        StringBuilder builder = new StringBuilder("Bearer ");
        builder.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        map.put("Authorization", builder.toString());
        return map;
    }

    public FavouritePlaceRequest(FavouriteResultListener listener, FavouriteErrorListener errorListener, String placeName, String placeLat, String placeLong, String image, String placeId) {
        // A POST, so the map from getParams is sent as the form body.
        super(Request.Method.POST, "https://www.placesapp.example/api/user/add-to-favourite-place", listener, errorListener);
        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        this.image = image;
        // The constructor takes no rating argument, so every request sends the fixed value 0.0.
        this.rating = "0.0";
        this.placeId = placeId;
    }
}
