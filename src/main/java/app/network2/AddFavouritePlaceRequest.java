/*
 * Sends one place to the server's add-to-favourite endpoint as an authenticated form POST. The
 * constructor stores the six place values. When Volley sends the request it calls getHeaders for
 * the Accept and Authorization headers and getParams for the body. The reply goes to the
 * MemoryOptionsMessageListener passed in, and failures go to the MemoryOptionsErrorListener3.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouritePlaceRequest extends StringRequest {
    public final String rating;
    public final String placeName;
    public final String placeId;
    public final String placeLong;
    public final String placeLat;
    public final String image;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The map given to StoredHeaderHelper, with a builder already holding "Bearer ", the
        // "apiToken" key and the header name "Authorization", is the same map returned, so
        // whatever the helper puts in it is sent.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("place_name", this.placeName);
        hashMap.put("place_lat", this.placeLat);
        hashMap.put("place_long", this.placeLong);
        hashMap.put("image", this.image);
        hashMap.put("rating", this.rating);
        hashMap.put("place_id", this.placeId);
        return hashMap;
    }

    /**
     * All six values are Strings, so the compiler can't catch a swapped argument. The order here
     * is name, lat, long, image, rating, id, which differs from the field order.
     */
    public AddFavouritePlaceRequest(MemoryOptionsMessageListener memoryOptionsMessageListener, MemoryOptionsErrorListener3 memoryOptionsErrorListener3, String placeName, String placeLat, String placeLong, String image, String rating, String placeId) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/add-to-favourite-place", memoryOptionsMessageListener, memoryOptionsErrorListener3);
        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        this.image = image;
        this.rating = rating;
        this.placeId = placeId;
    }
}
