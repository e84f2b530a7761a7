/*
 * Posts one country to the add-to-favourite-country endpoint as five form fields, all fixed at
 * construction in final fields. The header map comes from HeaderMapFactory.create with Accept and
 * application/json, and the bearer Authorization entry is then added from the stored apiToken
 * preference. Success and failure go to whichever Volley listeners the caller passes.
 */
package app.network2;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouriteCountryRequest2 extends StringRequest {
    public final String countryLat;
    public final String countryLong;
    public final String countryName;
    public final String image;
    public final String rating;

    /**
     * The arguments come in a different order from the field declarations: name, latitude,
     * longitude, image, rating. getParams sends them as country_name, country_lat, country_long,
     * image and rating.
     */
    public AddFavouriteCountryRequest2(Response.Listener<String> tripDeleteListener, Response.ErrorListener tripBottomSheetErrorListener3, String countryName, String countryLat, String countryLong, String image, String rating) {
        super(Request.Method.POST, "https://www.travelplanner.example/api/user/add-to-favourite-country", tripDeleteListener, tripBottomSheetErrorListener3);
        this.countryName = countryName;
        this.countryLat = countryLat;
        this.countryLong = countryLong;
        this.image = image;
        this.rating = rating;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("country_name", this.countryName);
        hashMap.put("country_lat", this.countryLat);
        hashMap.put("country_long", this.countryLong);
        hashMap.put("image", this.image);
        hashMap.put("rating", this.rating);
        return hashMap;
    }
}
