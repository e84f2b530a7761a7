/*
 * Opens PlanHangoutActivity for the first match in a place-candidate JSON reply. It closes the
 * shared progress dialog, checks for status OK and takes place_id from the first candidate. It
 * then starts the activity from the adapter's context with lat, long, name and place_id extras.
 * Any other status shows a No data found toast.
 */
package app.place.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.GoogleMap.UserMarkerAdapterNewHome;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlanHangoutLookupListener implements Response.Listener {
    public final String latitude;
    public final String longitude;
    public final UserMarkerAdapterNewHome adapter;
    public final String placeName;

    @Override
    public final void onResponse(Object obj) {
        JSONArray candidates;
        // Dismissed before parsing, so the dialog closes whatever the reply holds, including
        // malformed JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject object = new JSONObject((String) obj);
            if (object.getString("status").equals("OK")) {
                candidates = object.getJSONArray("candidates");
                // An OK reply with no candidates returns silently, without the toast or the
                // activity.
                if (candidates.length() != 0) {
                    this.adapter.context.startActivity(new Intent(this.adapter.context, PlanHangoutActivity.class).putExtra("lat", this.latitude).putExtra("long", this.longitude).putExtra("name", this.placeName).putExtra("place_id", candidates.getJSONObject(0).getString("place_id")));
                }
                return;
            }
            Toast.makeText(this.adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PlanHangoutLookupListener(UserMarkerAdapterNewHome userMarkerAdapterNewHome, String latitude, String longitude, String placeName) {
        this.adapter = userMarkerAdapterNewHome;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
    }
}
