/*
 * Sends a POST that stores a place in the user's favourites, with its name, coordinates, image,
 * rating and place id as form fields. Volley calls getHeaders and getParams when it performs the
 * request, so the token is read from shared preferences at send time, not when the request is
 * built.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class AddFavouritePlaceRequest extends StringRequest {
    public final String placeName, placeLat, placeLong, image, rating, placeId;

    @Override
    public final Map<String, String> getHeaders() {
    	// Accept asks for a JSON reply, and the same map then gets the Authorization entry.
    	HashMap<String, String> headers=HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder=android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Authorization header built from the stored apiToken
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
		return headers;
	}
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
		params.put("place_name", placeName);
		params.put("place_lat", placeLat);
		params.put("place_long", placeLong);
		params.put("image", image);
		params.put("rating", rating);
		params.put("place_id", placeId);
		return params;
    }
    public AddFavouritePlaceRequest(AllMemoryResponseListener listener,AllMemoryError errorListener,String placeName,String placeLat,String placeLong,String image,String placeId) {
        super(Method.POST, "https://www.journeys.example/api/user/add-to-favourite-place", listener, errorListener);
        this.placeName=placeName;
        this.placeLat=placeLat;
        this.placeLong=placeLong;
        this.image=image;
        // The constructor takes no rating argument, so every request sends rating as the string
        // "0.0".
        this.rating="0.0";
        this.placeId=placeId;
    }
}
