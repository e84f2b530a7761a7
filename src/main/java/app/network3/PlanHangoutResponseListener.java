/*
 * Volley success callback that turns a place lookup into a hangout plan. It closes the progress
 * dialog, and when "status" is "OK" and "candidates" is not empty it opens PlanHangoutActivity.
 * The activity gets the stored coordinates and name plus the first candidate's place_id.
 */
package app.network3;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlanHangoutResponseListener implements Response.Listener {


    private final FriendOfferAndCheckInAdapter adapter;
    private final String lat;
    private final String lng;
    private final String name;

    public PlanHangoutResponseListener(FriendOfferAndCheckInAdapter adapter, String lat, String lng, String name) {
        this.adapter = adapter;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        // The dialog is closed before parsing, so it goes away on every reply, including one that
        // fails to parse.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status").equals("OK")) {
                JSONArray candidatesArray = jSONObject.getJSONArray("candidates");
                if (candidatesArray.length() != 0) {
                    String placeId = candidatesArray.getJSONObject(0).getString("place_id");
                    // The longitude goes under the "long" extra, not "lng", so the activity must
                    // read that key. An "OK" status with no candidates starts nothing and shows no
                    // toast.
                    adapter.context.startActivity(
                            new Intent(adapter.context, PlanHangoutActivity.class)
                                    .putExtra("lat", lat)
                                    .putExtra("long", lng)
                                    .putExtra("name", name)
                                    .putExtra("place_id", placeId)
                    );
                }
            } else {
                Toast.makeText(adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
