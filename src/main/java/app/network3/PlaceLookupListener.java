/*
 * Volley success callback for a place lookup tied to stored coordinates and a name. It reads the
 * JSON "status"; on "OK" it takes the place_id of the first entry in "candidates" and passes it,
 * with the stored lat, lng and name, to FriendOfferAndCheckInAdapter.openPlace.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceLookupListener implements Response.Listener {

    private final FriendOfferAndCheckInAdapter adapter;

    private final String lat;

    private final String lng;

    private final String name;

    public PlaceLookupListener(FriendOfferAndCheckInAdapter adapter, String lat, String lng, String name) {
        this.adapter = adapter;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status").equals("OK")) {
                JSONArray candidatesArray = jSONObject.getJSONArray("candidates");
                // An empty candidates array ends without a toast; only a status other than "OK"
                // shows "No data found." A missing status or place_id throws JSONException, which
                // is only printed.
                if (candidatesArray.length() != 0) {
                    String placeId = candidatesArray.getJSONObject(0).getString("place_id");
                    FriendOfferAndCheckInAdapter.openPlace(this.adapter, this.lat, this.lng, this.name, placeId);
                }
            } else {
                Toast.makeText(this.adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
