/*
 * Builds an authenticated Volley POST that sends one place's name, coordinates, image, identifier
 * and a rating as form fields. The constructor only stores the values. When Volley sends the
 * request, it calls getHeaders for the Accept and Authorization headers and getParams for the
 * body. The reply then goes to AddFavouritePlaceResponseListener, and a failure goes to
 * UserOfferErrorListener.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AddFavouritePlaceRequest
  extends StringRequest
{
  public final String image;
  public final String placeId;
  public final String placeLat;
  public final String placeLong;
  public final String placeName;
  public final String rating;
  
  public AddFavouritePlaceRequest(AddFavouritePlaceResponseListener responseListener, UserOfferErrorListener errorListener, String placeName, String placeLat, String placeLong, String image, String placeId)
  {
    // getParams supplies the body.
    super(Request.Method.POST, "https://www.travelfeed.example/api/user/add-to-favourite-place", responseListener, errorListener);
    this.placeName = placeName;
    this.placeLat = placeLat;
    this.placeLong = placeLong;
    this.image = image;
    // Rating is not a constructor argument, so every request sends the text 0.0.
    this.rating = "0.0";
    this.placeId = placeId;
  }
  
  @Override
  public final Map<String, String> getHeaders()
  {
    HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
    StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
    // StoredHeaderHelper is given the shared preferences, the apiToken key, the builder that
    // starts with "Bearer " and the header map, with Authorization as the header name.
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
    return headers;
  }
  
  @Override
  public final Map<String, String> getParams()
  {
    HashMap<String, String> params = new HashMap<>();
    // The keys are the field names the server reads, and each value is sent as passed in, with no
    // checks.
    params.put("place_name", this.placeName);
    params.put("place_lat", this.placeLat);
    params.put("place_long", this.placeLong);
    params.put("image", this.image);
    params.put("rating", this.rating);
    params.put("place_id", this.placeId);
    return params;
  }
}
