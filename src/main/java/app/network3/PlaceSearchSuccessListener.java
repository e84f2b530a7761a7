/*
 * Handles a place-search response as the first step of a two-step lookup. On an "OK" status, it
 * takes the place_id of the first candidate. It passes that id, together with the stored query,
 * label and extra strings, to UserOfferAndCheckInAdapter.fetchPlaceDetails. Any other status shows
 * a short "No data found." toast.
 */
package app.network3;

import android.widget.Toast;
import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceSearchSuccessListener implements Response.Listener {

    public final UserOfferAndCheckInAdapter adapter;
    public final String query;
    public final String label;
    public final String extra;

    public PlaceSearchSuccessListener(UserOfferAndCheckInAdapter adapter, String query, String label, String extra) {
        this.adapter = adapter;
        this.query = query;
        this.label = label;
        this.extra = extra;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        try {
            JSONObject jObj = new JSONObject(res);
            String status = jObj.getString("status");
            if (status.equals("OK")) {
                JSONArray candidates = jObj.getJSONArray("candidates");
                // An "OK" status with an empty candidates array does nothing: no details fetch and
                // no toast.
                if (candidates.length() != 0) {
                    // Only the first candidate is used, and any others are ignored.
                    JSONObject firstCandidates = candidates.getJSONObject(0);
                    String placeId = firstCandidates.getString("place_id");
                    UserOfferAndCheckInAdapter.fetchPlaceDetails(adapter, query, label, extra, placeId);
                }
            } else
                Toast.makeText(adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // A missing status, candidates or place_id field ends up here; the error is printed
            // and nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
