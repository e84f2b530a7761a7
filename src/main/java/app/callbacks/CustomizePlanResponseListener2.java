/*
 * Applies the server's reply after a customized plan is added. When "return" is true, it copies
 * the "data" object into the plan at the activity's planPosition, refreshes the adapter, schedules
 * a check-in job and clears the pending selection. planPosition must index an existing entry of
 * planList when the reply arrives.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class CustomizePlanResponseListener2 implements Response.Listener {
    public final CustomizeTripActivity activity;

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(response1);
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                // The existing entry is changed in place rather than replaced, so
                // notifyDataSetChanged is enough for the list to show the new values.
                CustomizePlansModel customizePlansModel = (CustomizePlansModel) this.activity.planList.get(this.activity.planPosition);
                customizePlansModel.setId(jSONObject2.getInt("id"));
                customizePlansModel.setUserId(jSONObject2.getInt("user_id"));
                // trip_id arrives as a string and is parsed. A non-numeric value throws
                // NumberFormatException, which the catch below prints, with id and user_id already
                // set on the model.
                customizePlansModel.setTripId(Integer.parseInt(jSONObject2.getString("trip_id")));
                customizePlansModel.setDateTime(jSONObject2.getString("date_time"));
                customizePlansModel.setLocation(jSONObject2.getString("location"));
                customizePlansModel.setLatitude(jSONObject2.getString("latitude"));
                customizePlansModel.setLongitude(jSONObject2.getString("longitude"));
                customizePlansModel.setIsCustomize(jSONObject2.getString("is_customize"));
                customizePlansModel.setTime(jSONObject2.getString("time"));
                this.activity.planAdapter.notifyDataSetChanged();
                CustomizeTripActivity customizeTripActivity = this.activity;
                StringBuilder dateTime = new StringBuilder();
                dateTime.append("");
                dateTime.append(jSONObject2.getString("date_time"));
                // The job gets the date_time string with an empty prefix, the location, and a
                // message; for location "Paris" the message reads "You have new place checkin for
                // Paris".
                customizeTripActivity.setJob(dateTime.toString(), jSONObject2.getString("location"), "You have new place checkin for " + jSONObject2.getString("location"));
                CustomizeTripActivity customizeTripActivity2 = this.activity;
                // These are reset only after the job is scheduled, so the next entry starts blank
                // with timestamp 0 and empty strings.
                customizeTripActivity2.selectedTime = "";
                customizeTripActivity2.selectedLocation = "";
                customizeTripActivity2.timestamp = 0L;
                customizeTripActivity2.latitude = "";
                customizeTripActivity2.longitude = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomizePlanResponseListener2(CustomizeTripActivity activity) {
        this.activity = activity;
    }
}
