/*
 * Fills the trip spinner on the audio memory edit screen from the "data" array of the reply. Each
 * trip adds a TripCategoryBean to tripCategories and its title to tripNames. A new ArrayAdapter
 * over tripNames is then set on tripSpinner together with a TripCategorySpinnerListener. An empty
 * array yields one No Trip Found entry with id "0" and no selection listener.
 */
package app.callbacks;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripLoadListener implements Response.Listener {
    public final EditAudioMemoryActivity activity;

    public TripLoadListener(EditAudioMemoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        // The raw reply is logged before parsing, so it is visible even when parsing fails.
        android.support.v4.media.DebugLogHelper.log("getTrip: ", responseText, "EditAudioMemoryActivity");

        try {
            JSONObject object = new JSONObject(responseText);
            if (object.getBoolean("return")) {
                JSONArray data = object.getJSONArray("data");
                if (data.length() != 0) {
                    int i;
                    // Both lists grow together, keeping the name at position i paired with the
                    // bean at i. Titles X and Y become entries 0 and 1 after whatever the lists
                    // already held.
                    for (i = 0; i < data.length(); ++i) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        TripCategoryBean bean = new TripCategoryBean();
                        bean.setId(jsonObject.getString("id"));
                        bean.setName(jsonObject.getString("title"));
                        activity.tripCategories.add(bean);
                        activity.tripNames.add(jsonObject.getString("title"));
                    }

                    // The adapter is built once, after the loop, so the spinner gets the full
                    // list.
                    activity.tripAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.tripNames);
                    activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.tripSpinner.setAdapter(activity.tripAdapter);
                    // Only this branch installs a selection listener, so picking the placeholder
                    // row runs no selection handling.
                    activity.tripSpinner.setOnItemSelectedListener(new TripCategorySpinnerListener(this));
                } else {
                    TripCategoryBean placeholderBean = new TripCategoryBean();
                    // Id "0" marks the placeholder bean, which sits at the same index as the No
                    // Trip Found text in tripNames.
                    placeholderBean.setId("0");
                    placeholderBean.setName("No Trip Found");
                    activity.tripCategories.add(placeholderBean);
                    activity.tripNames.add("No Trip Found");
                    activity.tripAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.tripNames);
                    activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.tripSpinner.setAdapter(activity.tripAdapter);
                }

                return;
            }
        } catch (Exception e) {
            // A malformed reply or missing field ends here. Trips parsed before the failure stay
            // in both lists, but no new adapter is set for them.
            e.printStackTrace();
            return;
        }

    }
}
