/*
 * Posts one place to the user's favourites as a form body of six string fields, with JSON accepted
 * and a bearer header built from the stored "apiToken". Volley calls getHeaders and getParams when
 * it builds the request, after the constructor has set every field.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouritePlaceRequest2 extends StringRequest {
  public final String image;
  public final String placeId;
  public final String placeLat;
  public final String placeLong;
  public final String placeName;
  public final String rating;

  @Override // com.android.volley.Request
  public final Map<String, String> getHeaders() {
    // Volley calls this when it sends, so putStoredHeader reads preferences at send time, not when
    // the request is made. The map handed to putStoredHeader is the one returned.
    HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
    StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
    return headers;
  }

  @Override // com.android.volley.Request
  public final Map<String, String> getParams() {
    // Becomes the POST body. Each key is the field name the server reads and holds the
    // constructor's value as given, so a placeLat of "48.85" goes out as place_lat=48.85.
    HashMap hashMap = new HashMap();
    hashMap.put("place_name", this.placeName);
    hashMap.put("place_lat", this.placeLat);
    hashMap.put("place_long", this.placeLong);
    hashMap.put("image", this.image);
    hashMap.put("rating", this.rating);
    hashMap.put("place_id", this.placeId);
    return hashMap;
  }

  public AddFavouritePlaceRequest2(SearchPlacesResponseListener searchPlacesResponseListener, SearchPlacesErrorListener searchPlacesErrorListener, String placeName, String placeLat, String placeLong, String image, String rating, String placeId) {
    // Replies and failures go to the search-places listeners.
    super(Request.Method.POST, "https://www.backend.example/api/user/add-to-favourite-place", searchPlacesResponseListener, searchPlacesErrorListener);
    this.placeName = placeName;
    this.placeLat = placeLat;
    this.placeLong = placeLong;
    this.image = image;
    this.rating = rating;
    this.placeId = placeId;
  }
}
