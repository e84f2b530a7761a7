/*
 * Posts a place to the favourite-place endpoint with the same six form fields and the same two
 * headers as the other favourite-place request in this package. Replies go to
 * TripOptionsResponseListener and failures to TripOptionsNoDismissErrorListener. Every field is
 * final and is set once in the constructor, so resending this request sends the same body.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouritePlaceRequest3 extends StringRequest {
    public final String image;
    /**
     * Coordinates, image and rating are all kept as strings and sent unchanged in the form body.
     */
    public final String placeId;

    public final String placeLat;

    public final String placeLong;

    public final String placeName;

    public final String rating;

    public AddFavouritePlaceRequest3(
            TripOptionsResponseListener listener,
            TripOptionsNoDismissErrorListener errorListener,
            String placeName,
            String placeLat,
            String placeLong,
            String image,
            String rating,
            String placeId) {
        // Every constructor value becomes a form field.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/add-to-favourite-place", listener, errorListener);

        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        this.image = image;
        this.rating = rating;
        this.placeId = placeId;
    }

    @Override
    public final Map<String, String> getParams() {
        // The map is rebuilt on every call, so each time Volley asks for the body it gets a new
        // map.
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
        // Accept: application/json is placed in the map first, then the Bearer Authorization entry
        // is added beside it.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
