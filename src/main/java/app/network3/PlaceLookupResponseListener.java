/*
 * Volley success listener for a place lookup: it closes the progress dialog, parses the JSON reply
 * and, when "status" is "OK" and "candidates" is not empty, opens PlanHangoutActivity with the
 * captured latitude, longitude and name plus the first candidate's place_id.
 */
package app.network3;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceLookupResponseListener implements Response.Listener {

    public final UserOfferAndCheckInAdapter adapter;
    public final String latitude;
    public final String longitude;
    public final String placeName;

    public PlaceLookupResponseListener(UserOfferAndCheckInAdapter userOfferAndCheckInAdapter, String latitude, String longitude, String placeName) {
        this.adapter = userOfferAndCheckInAdapter;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
    }

    @Override
    public final void onResponse(Object obj) {
        // Dismissed before parsing, so the dialog closes even if the reply is malformed.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (jSONObject.getString("status").equals("OK")) {
                JSONArray jSONArray = jSONObject.getJSONArray("candidates");
                // An OK status with zero candidates returns with no activity and no toast.
                if (jSONArray.length() != 0) {
                    String string = jSONArray.getJSONObject(0).getString("place_id");
                    this.adapter.context.startActivity(new Intent(this.adapter.context, PlanHangoutActivity.class).putExtra("lat", this.latitude).putExtra("long", this.longitude).putExtra("name", this.placeName).putExtra("place_id", string));
                    return;
                }
                return;
            }
            // Reached only for a status other than "OK"; a reply with no "status" throws instead,
            // and the exception is printed.
            Toast.makeText(this.adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
