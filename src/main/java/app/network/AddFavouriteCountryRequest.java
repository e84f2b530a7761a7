/*
 * Sends an authenticated POST that adds a country to the user's favourites, carrying its name,
 * latitude, longitude, image and rating as form fields. Volley calls getHeaders and getParams
 * while it performs the request, so all five fields are fixed in the constructor before that. The
 * reply goes to the SearchPlacesToastListener and failures go to the SearchPlacesError listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouriteCountryRequest extends StringRequest {
    public final String countryName;
    public final String countryLat;
    public final String countryLong;
    public final String image;
    public final String rating;

    public AddFavouriteCountryRequest(SearchPlacesToastListener listener,
                                      SearchPlacesError listener2,
                                      String countryName,
                                      String countryLat,
                                      String countryLong,
                                      String image,
                                      String rating) {
        super(Method.POST, "https://www.travelapp.example/api/user/add-to-favourite-country", listener, listener2);
        this.countryName = countryName;
        this.countryLat = countryLat;
        this.countryLong = countryLong;
        this.image = image;
        this.rating = rating;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers start with a JSON Accept entry. The helper then receives the shared preferences,
        // the "apiToken" key, a builder started with "Bearer " and the header name
        // "Authorization".
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authBuilder, params, "Authorization");
        return params;
    }

    @Override
    public final Map<String, String> getParams() {
        // All five values go into the form body unchanged as strings, so the coordinates are not
        // parsed or checked here.
        Map<String, String> param = new HashMap<>();
        param.put("country_name", countryName);
        param.put("country_lat", countryLat);
        param.put("country_long", countryLong);
        param.put("image", image);
        param.put("rating", rating);
        return param;
    }
}
