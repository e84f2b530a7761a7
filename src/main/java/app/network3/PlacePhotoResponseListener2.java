/*
 * Volley success listener that reads a place-details JSON reply, picks a photo reference, and
 * passes it with the captured latitude, longitude, name and place id to
 * UserOfferAndCheckInAdapter.sendCheckInRequest.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacePhotoResponseListener2 implements Response.Listener {

    public final UserOfferAndCheckInAdapter adapter;
    public final String lat;
    public final String lng;
    public final String placeName;
    public final String placeId;

    public PlacePhotoResponseListener2(UserOfferAndCheckInAdapter userOfferAndCheckInAdapter, String lat, String lng, String placeName, String placeId) {
        this.adapter = userOfferAndCheckInAdapter;
        this.lat = lat;
        this.lng = lng;
        this.placeName = placeName;
        this.placeId = placeId;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = "photo";
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (jSONObject.getString("status").equals("OK")) {
                // A reply with status OK but no "result" object throws JSONException, so no
                // check-in is sent.
                JSONObject jSONObject2 = jSONObject.getJSONObject("result");
                if (jSONObject2.has("photos")) {
                    JSONArray jSONArray = jSONObject2.getJSONArray("photos");
                    // A reply without "photos", or with an empty array, falls back to the literal
                    // "photo". A non-"OK" status sends no check-in.
                    if (jSONArray.length() != 0) {
                        // Only the first photo is used; for example, with three photos the
                        // reference at index 0 is sent.
                        str = jSONArray.getJSONObject(0).getString("photo_reference");
                    }
                }
                // Runs for every OK reply that has a "result", whether or not a photo reference
                // was found.
                UserOfferAndCheckInAdapter.sendCheckInRequest(this.adapter, this.lat, this.lng, this.placeName, str, this.placeId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
