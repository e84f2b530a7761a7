package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The trip's saved plans (get-customize-trip): each entry of "data" becomes a plan row, in the
 * order the server sends them.
 */
public final class CustomizeTripResponseListener implements Response.Listener<String> {
    public final CustomizeTripActivity activity;

    public CustomizeTripResponseListener(CustomizeTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                JSONArray plans = jsonObject.getJSONArray("data");
                for (int i = 0; i < plans.length(); i++) {
                    JSONObject plan = plans.getJSONObject(i);
                    CustomizePlansModel plansModel = new CustomizePlansModel();
                    plansModel.setId(plan.getInt("id"));
                    plansModel.setUserId(plan.getInt("user_id"));
                    plansModel.setTripId(Integer.parseInt(plan.getString("trip_id")));
                    plansModel.setDateTime(plan.getString("date_time"));
                    plansModel.setLocation(plan.getString("location"));
                    plansModel.setLatitude(plan.getString("latitude"));
                    plansModel.setLongitude(plan.getString("longitude"));
                    plansModel.setIsCustomize(plan.getString("is_customize"));
                    plansModel.setTime(plan.getString("time"));
                    activity.planList.add(plansModel);
                }
                activity.planAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.planAdapter.notifyDataSetChanged();
        }
    }
}
