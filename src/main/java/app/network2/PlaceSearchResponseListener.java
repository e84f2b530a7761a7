package app.network2;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the Places "find place from text" lookup of the trip-expand memory sheet: the first
 * candidate is saved as a favourite place with the memory's location name and coordinates (image
 * "photo", rating "4.5", as the other memory sheets send). A non-OK status shows "No data found.".
 */
public final class PlaceSearchResponseListener implements Response.Listener<String> {
    public final MemoryOptionsTripExpandFragment fragment;
    public final String location;
    public final String latitude;
    public final String longitude;

    public PlaceSearchResponseListener(MemoryOptionsTripExpandFragment fragment, String location, String latitude, String longitude) {
        this.fragment = fragment;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equals("OK")) {
                JSONArray candidates = json.getJSONArray("candidates");
                if (candidates.length() != 0) {
                    String placeId = candidates.getJSONObject(0).getString("place_id");
                    AddFavouritePlaceRequest2 request = new AddFavouritePlaceRequest2(new MemoryOptionsTripExpandResponseListener(fragment),
                            new MemoryOptionsTripExpandErrorListener3(fragment), location, latitude, longitude, "photo", "4.5", placeId);
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    MyApplication.mRequestQue.add(request);
                }
            } else {
                Toast.makeText(fragment.getActivity(), "No data found.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
