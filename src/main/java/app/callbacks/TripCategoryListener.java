/*
 * Fills the activity's trip spinner from the trip-list reply after logging the raw response. When
 * "return" is true, each entry's id and title go into tripCategories and its title into tripNames,
 * and a new ArrayAdapter over tripNames is set on the spinner. An empty array adds a single
 * placeholder entry instead. Neither list is cleared here, so a second call adds to what is
 * already there.
 */
package app.callbacks;

import android.support.v4.media.DebugLogHelper;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AddVideoStoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripCategoryListener implements Response.Listener<String> {
    public final AddVideoStoryActivity activity;

    public TripCategoryListener(AddVideoStoryActivity addVideoStoryActivity) {
        this.activity = addVideoStoryActivity;
    }

    @Override
    public final void onResponse(String response) {
        DebugLogHelper.log("getTrip: ", response, "AddVideoStoryActivity");
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean successOrFailure = jsonObject.getBoolean("return");
            if (successOrFailure) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        TripCategoryBean tripCategoryBean = new TripCategoryBean();
                        tripCategoryBean.setId(jsonObject1.getString("id"));
                        tripCategoryBean.setName(jsonObject1.getString("title"));
                        activity.tripCategories.add(tripCategoryBean);
                        // Added in step with tripCategories, so a spinner position picks the bean
                        // at the same index as long as both lists started equal in length.
                        activity.tripNames.add(jsonObject1.getString("title"));
                    }
                    // Built after the loop; an exception partway through leaves the earlier
                    // entries in the lists but no new adapter on the spinner.
                    activity.tripAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.tripNames);
                    activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.tripSpinner.setAdapter(activity.tripAdapter);
                } else {
                    TripCategoryBean tripCategoryBean = new TripCategoryBean();
                    // The placeholder gets id "0" alongside the name shown to the user.
                    tripCategoryBean.setId("0");
                    tripCategoryBean.setName("No Trip Found");
                    activity.tripCategories.add(tripCategoryBean);
                    activity.tripNames.add("No Trip Found");
                    activity.tripAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.tripNames);
                    activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.tripSpinner.setAdapter(activity.tripAdapter);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
