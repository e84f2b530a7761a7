/*
 * Reads a place-details JSON reply for a photo reference and passes it on. When status is OK, it
 * takes photo_reference from the first entry of result.photos, or the placeholder if there is
 * none. It then calls UserMarkerAdapterNewHome.searchPlaceByText with the stored latitude,
 * longitude, name and place id. A non-OK status makes no call and shows nothing.
 */
package app.place.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.GoogleMap.UserMarkerAdapterNewHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacePhotoListener implements Response.Listener {
    public final String latitude;
    public final String longitude;
    public final String placeName;
    public final String placeId;
    public final UserMarkerAdapterNewHome adapter;

    @Override
    public final void onResponse(Object obj) {
        String photoRef = (String) obj;
        // Sent in place of a photo reference when the place has no photos
        String photo_ref = "photo";
        try {
            JSONObject obf = new JSONObject(photoRef);
            if (obf.getString("status").equals("OK")) {
                // A missing result key throws JSONException, so searchPlaceByText is not called at
                // all.
                JSONObject result = obf.getJSONObject("result");
                // Without a "photos" key, or with an empty array, searchPlaceByText gets the
                // placeholder.
                if (result.has("photos")) {
                    JSONArray photo_array = result.getJSONArray("photos");
                    if (!(photo_array.length() == 0)) {
                        // Only the first photo is used: for photos [{photo_reference: r1},
                        // {photo_reference: r2}], the value r1 is passed on.
                        photo_ref = photo_array.getJSONObject(0).getString("photo_reference");
                    }
                }
                UserMarkerAdapterNewHome.searchPlaceByText(this.adapter, this.latitude, this.longitude, this.placeName, photo_ref, this.placeId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PlacePhotoListener(UserMarkerAdapterNewHome userMarkerAdapterNewHome, String latitude, String longitude, String placeName, String placeId) {
        this.adapter = userMarkerAdapterNewHome;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
        this.placeId = placeId;
    }
}
