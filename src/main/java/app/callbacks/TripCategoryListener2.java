/*
 * Loads the user's trips into EditVideoMemoryActivity's trip spinner. Each trip adds a
 * TripCategoryBean to tripList and its title to tripNames at the same index. An ArrayAdapter over
 * tripNames is then installed along with TripSpinnerSelectionListener, which turns the chosen
 * title back into the activity's tripId. An empty trip list yields one "No Trip Found" placeholder
 * instead.
 */
package app.callbacks;

import android.support.v4.media.DebugLogHelper;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditVideoMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripCategoryListener2 implements Response.Listener<String> {
    public final EditVideoMemoryActivity activity;

    public TripCategoryListener2(EditVideoMemoryActivity editImageMemoryActivity) {
        this.activity = editImageMemoryActivity;
    }

    @Override
    public void onResponse(String response)
    {
        DebugLogHelper.log("getTrip: ", response, "EditVideoMemoryActivity");
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean return_ = jsonObject.getBoolean("return");
            if (return_) {
                JSONArray data = jsonObject.getJSONArray("data");
                if (data.length() != 0) {
                    // Neither list is cleared first, so a repeated response appends duplicates to
                    // both.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject trip = data.getJSONObject(i);
                        TripCategoryBean bean = new TripCategoryBean();
                        bean.setId(trip.getString("id"));
                        bean.setName(trip.getString("title"));
                        // tripList and tripNames are filled in step, so a position in the spinner
                        // names the matching bean.
                        activity.tripList.add(bean);
                        activity.tripNames.add(trip.getString("title"));
                    }
                    // The adapter is built over the activity's own tripNames list, so later
                    // changes to that list show after a notify.
                    activity.spinnerAdapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_item,
                            activity.tripNames);
                    activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.tripSpinner.setAdapter(activity.spinnerAdapter);
                    // Spinner also reports its initial selection, so tripId is normally set to the
                    // first trip without user action.
                    activity.tripSpinner.setOnItemSelectedListener(
                            new TripSpinnerSelectionListener(TripCategoryListener2.this));
                } else {
                    TripCategoryBean bean = new TripCategoryBean();
                    // The placeholder id "0" stands in for no trip.
                    bean.setId("0");
                    bean.setName("No Trip Found");
                    activity.tripList.add(bean);
                    activity.tripNames.add("No Trip Found");
                    activity.spinnerAdapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_item,
                            activity.tripNames);
                    activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // No selection listener is attached in this case, so choosing the placeholder
                    // never changes tripId.
                    activity.tripSpinner.setAdapter(activity.spinnerAdapter);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
