/*
 * Turns a place search for a memory into a place id and passes it on. When "status" is "OK" and
 * "candidates" is not empty, the first candidate's "place_id" goes to
 * AllMemoryAdapter.fetchPlaceDetails together with the name and coordinates captured at
 * construction.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceSearchResponseListener implements Response.Listener {
    public final AllMemoryAdapter adapter;
    public final String name;
    public final String latitude;
    public final String longitude;

    public PlaceSearchResponseListener(AllMemoryAdapter adapter,
                                       String name,
                                       String latitude,
                                       String longitude) {
        this.adapter = adapter;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            String status = jsonObject.getString("status");
            if (status.equals("OK")) {
                JSONArray candidateJSONArray = jsonObject.getJSONArray("candidates");
                // An "OK" status with an empty candidate list ends silently with no toast. Only a
                // status other than "OK" shows "No data found.".
                if (candidateJSONArray.length() != 0) {
                    // Any later candidates are ignored, so the result depends on the order the
                    // server returns them in.
                    JSONObject outObject = candidateJSONArray.getJSONObject(0);
                    String place_id = outObject.getString("place_id");
                    AllMemoryAdapter.fetchPlaceDetails(adapter, name, latitude, longitude, place_id);
                }
            } else {
                Toast.makeText(adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
