package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

/**
 * POST to add-to-favourite-place with six form fields. Every value is a string, including latitude
 * and longitude.
 */
public final class AddFavouritePlaceRequest extends StringRequest {
    public final String placeName, placeLat, placeLong, image, rating, placeId;

    @Override
    public final Map<String, String> getHeaders() {
    	HashMap<String, String> m=HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder=android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Authorization header built from the stored apiToken
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, m, "Authorization");
		return m;
	}
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> m = new HashMap<String, String>();
		m.put("place_name", placeName);
		m.put("place_lat", placeLat);
		m.put("place_long", placeLong);
		m.put("image", image);
		m.put("rating", rating);
		m.put("place_id", placeId);
		return m;
    }
    /**
     * After the listeners, the order is name, lat, long, image, placeId. Swapping lat and long
     * still compiles, since all are strings.
     */
    public AddFavouritePlaceRequest(AllMemoryResponseListener listener,AllMemoryError errorListener,String placeName,String placeLat,String placeLong,String image,String placeId) {
        super(Method.POST, "https://www.journeys.example/api/user/add-to-favourite-place", listener, errorListener);
        this.placeName=placeName;
        this.placeLat=placeLat;
        this.placeLong=placeLong;
        this.image=image;
        // rating is not a constructor argument, so every request sends "0.0".
        this.rating="0.0";
        this.placeId=placeId;
    }
}
