/*
 * Chains two requests by reading a place-search reply. When the status is "OK" and at least one
 * candidate exists, it queues an AddFavouritePlaceRequest for the first candidate's place_id. That
 * request carries the search term, location, category and the two fixed filter values set in the
 * constructor. A status other than "OK" shows a "No data found." toast, while an empty candidate
 * list does nothing.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceSearchResponseListener2 implements Response.Listener<String> {
    public final MemoryOptionsTwoFragment fragment;
    public final String searchTerm;
    public final String locationName;
    public final String categoryName;
    public final String placeFields, minRating;

    public PlaceSearchResponseListener2(MemoryOptionsTwoFragment fragment, String searchTerm, String location, String categoryName) {
        this.fragment = fragment;
        this.searchTerm = searchTerm;
        this.locationName = location;
        this.categoryName = categoryName;
        // Fixed values that are passed unchanged to the follow-up request.
        this.placeFields = "photo";
        this.minRating = "4.5";
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // getString throws JSONException when "status" is absent; the exception is caught and
            // printed, so no toast appears.
            if (jsonObject.getString("status").equals("OK")) {
                JSONArray placeArray = jsonObject.getJSONArray("candidates");
                if (placeArray.length() != 0) {
                    JSONObject firstPlace = placeArray.getJSONObject(0);
                    String place_id = firstPlace.getString("place_id");
                    // Request the first matching place
                    Request<String> request = new AddFavouritePlaceRequest(new MemoryOptionsMessageListener(fragment), new MemoryOptionsErrorListener3(fragment),
                            searchTerm, locationName, categoryName, placeFields, minRating, place_id);
                    // Volley's default policy adds the timeout times the multiplier on each retry.
                    // The first attempt waits 30000 ms, and the single retry waits 30000 + 30000 ×
                    // 1.0 = 60000 ms.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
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
