/*
 * Reads a place-search response and passes the first candidate's place id to the happening detail
 * screen, which loads the place's details. A non-OK status shows a toast and leaves the screen.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceSearchResponseListener implements Response.Listener<String> {

    public final HappeningDetailActivity activity;

    public PlaceSearchResponseListener(HappeningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");
            if (status.equals("OK")) {
                JSONArray candidates = result.getJSONArray("candidates");
                // An OK status with no candidates returns quietly: the screen stays open without
                // details and no toast is shown.
                if (candidates.length() == 0)
                    return;
                JSONObject jsonObject = candidates.getJSONObject(0);
                String placeId = jsonObject.getString("place_id");
                activity.loadPlaceDetails(placeId);
            } else {
                Toast.makeText(activity, "No data found.", Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
            }
        } catch (JSONException e) {
            // A malformed body is only logged, with no toast and no navigation.
            e.printStackTrace();
        }
    }
}
