/*
 * Handles a place-search reply for a MemoryOptionsFragment and, when a match is found, chains a
 * second request that saves the place. It keeps the location and coordinates it was built with,
 * plus fixed image and rating values. An AddFavouritePlaceLegacyRequest carrying these and the
 * first candidate's place_id is queued only when status is OK and candidates is non-empty. The
 * save's outcome goes to MemoryOptionsResponseListener and MemoryOptionsErrorHandler on the same
 * fragment.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryPlaceSearchResponseListener implements Response.Listener {

    public final String location;

    public final String latitude;

    public final String longitude;

    public final String image;

    public final String rating;

    public final MemoryOptionsFragment fragment;

    public MemoryPlaceSearchResponseListener(MemoryOptionsFragment memoryOptionsFragment, String location, String latitude, String longitude) {
        this.fragment = memoryOptionsFragment;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        // Every save chained from this listener sends these same two constant strings, whatever
        // place was found.
        this.image = "photo";
        this.rating = "4.5";
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int i = MemoryOptionsFragment.UNSET;
        try {
            JSONObject response = new JSONObject((String) obj);
            // Status OK with an empty candidates array falls through silently; only a non-OK
            // status shows the No data found toast. A missing status or candidates key throws
            // JSONException, which is printed without any toast.
            if (response.getString("status").equals("OK")) {
                JSONArray candidates = response.getJSONArray("candidates");
                if (candidates.length() != 0) {
                    // The first matching place is saved together with its place id
                    String placeId = candidates.getJSONObject(0).getString("place_id");
                    MemoryOptionsFragment memoryOptionsFragment = this.fragment;
                    String location = this.location;
                    String latitude = this.latitude;
                    String longitude = this.longitude;
                    String image = this.image;
                    String rating = this.rating;
                    memoryOptionsFragment.getClass();
                    AddFavouritePlaceLegacyRequest addFavouritePlaceLegacyRequest = new AddFavouritePlaceLegacyRequest(new MemoryOptionsResponseListener(memoryOptionsFragment), new MemoryOptionsErrorHandler(memoryOptionsFragment), location, latitude, longitude, image, rating, placeId);
                    // The first timeout is 30000 ms, with one retry and a backoff multiplier of
                    // 1.0. Volley grows the timeout by timeout × multiplier, so the retry waits
                    // 30000 + 30000 = 60000 ms before the save is reported as failed.
                    addFavouritePlaceLegacyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    MyApplication.mRequestQue.add(addFavouritePlaceLegacyRequest);
                }
            } else {
                Toast.makeText(this.fragment.getActivity(), "No data found.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
