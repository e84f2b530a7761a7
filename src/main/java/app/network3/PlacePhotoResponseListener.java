/*
 * Reads a place-details reply and, when its status is OK, starts a check-in through
 * FriendOfferAndCheckInAdapter.sendCheckInRequest. The check-in uses the place values stored at
 * construction plus a photo reference taken from the result. Any other status does nothing. A
 * missing status, result or photo_reference field throws JSONException, which is printed and stops
 * the check-in.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacePhotoResponseListener
  implements Response.Listener
{
  public final FriendOfferAndCheckInAdapter adapter;
  public final String placeId;
  public final String placeLat;
  public final String placeLong;
  public final String placeName;
  
  public PlacePhotoResponseListener(FriendOfferAndCheckInAdapter adapter, String placeName, String placeLat, String placeLong, String placeId)
  {
    this.adapter = adapter;
    this.placeName = placeName;
    this.placeLat = placeLat;
    this.placeLong = placeLong;
    this.placeId = placeId;
  }
  
  @Override
  public final void onResponse(Object response)
  {
    String body = (String)response;
    try
    {
      JSONObject json = new JSONObject(body);
      // The comparison is exact and case-sensitive, so a lowercase ok also skips the check-in.
      if (json.getString("status").equals("OK"))
      {
        JSONObject result = json.getJSONObject("result");
        // An empty photos array, or a result without a "photos" key, still checks in, passing the
        // literal "photo" as the reference.
        String photoReference = "photo";
        if (result.has("photos"))
        {
          JSONArray photos = result.getJSONArray("photos");
          if (photos.length() != 0)
          {
            // Only the first photo is read. For example, photos
            // [{"photo_reference":"abc"},{"photo_reference":"def"}] passes "abc".
            photoReference = photos.getJSONObject(0).getString("photo_reference");
          }
        }
        FriendOfferAndCheckInAdapter.sendCheckInRequest(this.adapter, this.placeName, this.placeLat, this.placeLong, photoReference, this.placeId);
      }
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
    }
  }
}
