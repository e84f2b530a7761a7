/*
 * Volley success callback for a check-in on the happening detail screen. It parses the JSON reply,
 * and when "return" is true it schedules a job through setJob with the reply's date_time and
 * location, shows the server message as a toast, and clears the activity's pending selection
 * fields. A missing or mistyped key throws inside the try, which prints the trace and leaves the
 * selection fields set.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class CheckinResponseListener implements Response.Listener {
    public final HappeningDetailActivity activity;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject object = new JSONObject(json);
            if (object.getBoolean("return")) {
                JSONObject jsonObject = object.getJSONObject("data");
                CustomizePlansModel model = new CustomizePlansModel();
                model.setId(jsonObject.getInt("id"));
                model.setUserId(jsonObject.getInt("user_id"));
                model.setDateTime(jsonObject.getString("date_time"));
                model.setLocation(jsonObject.getString("location"));
                model.setLatitude(jsonObject.getString("latitude"));
                model.setLongitude(jsonObject.getString("longitude"));
                model.setIsCustomize(jsonObject.getString("is_customize"));
                model.setTime(jsonObject.getString("time"));
                // The job text is built from the location; for example, location "Old Port" gives
                // "You have new checkin for Old Port".
                this.activity.setJob("" + jsonObject.getString("date_time"), jsonObject.getString("location"),
                        "You have new checkin for " + jsonObject.getString("location"));
                Toast.makeText(this.activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                object.getString("message");
                HappeningDetailActivity activity = this.activity;
                // Reset to empty strings so the next check-in starts with no date, place or
                // coordinates carried over.
                activity.selectedDateTime = "";
                activity.selectedLocation = "";
                activity.latitude = "";
                activity.longitude = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CheckinResponseListener(HappeningDetailActivity happeningDetailActivity) {
        this.activity = happeningDetailActivity;
    }
}
