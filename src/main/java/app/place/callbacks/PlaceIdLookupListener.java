/*
 * Turns a place-candidate JSON reply into a details lookup. When status is OK and the candidates
 * array is not empty, it passes the first candidate's place_id to
 * UserMarkerAdapterNewHome.loadPlaceDetails, together with the latitude, longitude and name
 * captured at construction. Any other status shows a No data found toast.
 */
package app.place.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.GoogleMap.UserMarkerAdapterNewHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceIdLookupListener implements Response.Listener {
    public final String latitude;
    public final String longitude;
    public final UserMarkerAdapterNewHome adapter;
    public final String placeName;

    @Override
    public final void onResponse(Object obj) {
        JSONArray candidates;
        try {
            JSONObject object = new JSONObject((String) obj);
            if (object.getString("status").equals("OK")) {
                candidates = object.getJSONArray("candidates");
                // Only the first candidate is used, and an OK reply with no candidates returns
                // without a toast or a lookup.
                if (candidates.length() != 0) {
                    UserMarkerAdapterNewHome.loadPlaceDetails(this.adapter, this.latitude, this.longitude, this.placeName, candidates.getJSONObject(0).getString("place_id"));
                }
                return;
            }
            Toast.makeText(this.adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PlaceIdLookupListener(UserMarkerAdapterNewHome userMarkerAdapterNewHome, String latitude, String longitude, String placeName) {
        this.adapter = userMarkerAdapterNewHome;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
    }
}
