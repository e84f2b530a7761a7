/*
 * Sends one place to the favourite-place endpoint as a form-encoded POST whose six fields are
 * fixed when the request is constructed. Volley calls getParams to build the body and getHeaders
 * for the request headers. Both methods read only this object's final fields and the stored
 * apiToken preference, so what is sent depends on nothing else. Replies go to
 * MemoryOptionsResponseListener and failures to MemoryOptionsErrorHandler.
 */
package app.network2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouritePlaceLegacyRequest extends StringRequest {
    public final String placeName;
    public final String placeLat;
    public final String placeLong;
    public final String image;
    public final String rating;
    /**
     * Each value goes out as given under its snake_case key; nothing here checks for null or
     * format.
     */
    public final String placeId;

    public AddFavouritePlaceLegacyRequest(
            MemoryOptionsResponseListener listener,
            MemoryOptionsErrorHandler errorListener,
            String placeName,
            String placeLat,
            String placeLong,
            String image,
            String rating,
            String placeId) {
        super(Method.POST, "https://www.travelhub.example/api/user/add-to-favourite-place", listener, errorListener);

        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        this.image = image;
        this.rating = rating;
        this.placeId = placeId;
    }

    @Override
    public final Map<String, String> getParams() {
        // Keys place_name, place_lat, place_long, image, rating and place_id make up the whole
        // body.
        HashMap params = new HashMap();
        params.put("place_name", this.placeName);
        params.put("place_lat", this.placeLat);
        params.put("place_long", this.placeLong);
        params.put("image", this.image);
        params.put("rating", this.rating);
        params.put("place_id", this.placeId);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map is created holding Accept: application/json, and Authorization is then added to
        // that same map, so both headers are sent.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
