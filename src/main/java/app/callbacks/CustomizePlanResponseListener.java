/*
 * Turns the reply to a plan-customisation request into a CustomizePlansModel when "return" is
 * true. It adds the model to the activity's plan list and refreshes the adapter, then asks the
 * activity to schedule a job for the plan's date_time and location. Finally it clears the
 * activity's pending time, location and coordinates. A false "return" leaves the activity
 * untouched; exceptions are only printed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class CustomizePlanResponseListener implements Response.Listener<String> {
    public final CustomizeTripActivity activity;

    public CustomizePlanResponseListener(CustomizeTripActivity customizeTripActivity) {
        this.activity = customizeTripActivity;
    }

    @Override
    final public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");

                CustomizePlansModel plansModel = new CustomizePlansModel();
                plansModel.setId(jsonObject2.getInt("id"));
                plansModel.setUserId(jsonObject2.getInt("user_id"));
                // trip_id arrives as a string and is parsed; a non-numeric value throws and is
                // caught below, so the plan is not added.
                plansModel.setTripId(Integer.parseInt(jsonObject2.getString("trip_id")));
                plansModel.setDateTime(jsonObject2.getString("date_time"));
                plansModel.setLocation(jsonObject2.getString("location"));
                plansModel.setLatitude(jsonObject2.getString("latitude"));
                plansModel.setLongitude(jsonObject2.getString("longitude"));
                plansModel.setIsCustomize(jsonObject2.getString("is_customize"));
                plansModel.setTime(jsonObject2.getString("time"));
                activity.planList.add(plansModel);
                activity.planAdapter.notifyDataSetChanged();

                activity.setJob("" + jsonObject2.getString("date_time"), jsonObject2.getString("location"), "You have new checkin for " + jsonObject2.getString("location"));

                // Reset only after a successful add; on a failure or a false return the user's
                // selections stay in place.
                activity.selectedTime = "";
                activity.selectedLocation = "";
                activity.latitude = "";
                activity.longitude = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
