/*
 * Turns a place-search reply into navigation. It dismisses the progress dialog, and on an "OK"
 * status opens PlanHangoutActivity with the stored lat, long and name plus the first candidate's
 * place_id. Any other status shows "No data found.".
 */
package app.network;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacePlanResponseListener implements Response.Listener<String> {
  public final AllMemoryAdapter adapter;
  public final String latitude;
  public final String longitude;
  public final String placeName;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    // Runs before parsing, so the dialog closes on every reply, including one that fails to parse.
    MyUtils.dismisProgressDialog();
    try {
      JSONObject jsonObject = new JSONObject(response);
      if (jsonObject.getString("status").equals("OK")) {
        JSONArray jSONArray = jsonObject.getJSONArray("candidates");
        // An "OK" status with an empty candidates array opens nothing and shows no toast.
        if (jSONArray.length() != 0) {
          // Only the first candidate's id is used; any later candidates are ignored.
          String string = jSONArray.getJSONObject(0).getString("place_id");
          this.adapter.context.startActivity(new Intent(this.adapter.context, PlanHangoutActivity.class).putExtra("lat", this.latitude).putExtra("long", this.longitude).putExtra("name", this.placeName).putExtra("place_id", string));
        }
      } else {
        Toast.makeText(this.adapter.context, "No data found.", Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public PlacePlanResponseListener(AllMemoryAdapter allMemoryAdapter, String latitude, String longitude, String placeName) {
    this.adapter = allMemoryAdapter;
    this.latitude = latitude;
    this.longitude = longitude;
    this.placeName = placeName;
  }
}
