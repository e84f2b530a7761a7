/*
 * Handles a reply that holds a "status" and a "result" object. On "OK" it takes the first photo
 * reference from "result" and passes it, with the coordinates, name and place id fixed at
 * construction, to AllMemoryAdapter.enqueueRequest. The reply supplies only the photo reference.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacePhotoResponseListener implements Response.Listener<String> {
  public final AllMemoryAdapter adapter;
  public final String latitude;
  public final String longitude;
  public final String name;
  public final String placeId;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      // A status other than "OK" enqueues nothing.
      if (jsonObject.getString("status").equals("OK")) {
        // A missing "result" throws JSONException, which is caught below, and nothing is enqueued.
        JSONObject jSONObject = jsonObject.getJSONObject("result");
        // An empty photos array, or a result without "photos", still enqueues, with the literal
        // "photo" in place of a reference.
        String photoReference = "photo";
        if (jSONObject.has("photos")) {
          JSONArray jSONArray = jSONObject.getJSONArray("photos");
          if (jSONArray.length() != 0) {
            // Only the first photo is used: photos [{photo_reference "a"}, {photo_reference "b"}]
            // passes "a".
            photoReference = jSONArray.getJSONObject(0).getString("photo_reference");
          }
        }
        AllMemoryAdapter.enqueueRequest(this.adapter, this.latitude, this.longitude, this.name, photoReference, this.placeId);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public PlacePhotoResponseListener(AllMemoryAdapter allMemoryAdapter, String latitude, String longitude, String name, String placeId) {
    this.adapter = allMemoryAdapter;
    this.latitude = latitude;
    this.longitude = longitude;
    this.name = name;
    this.placeId = placeId;
  }
}
