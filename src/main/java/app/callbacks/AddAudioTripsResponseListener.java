/*
 * Fills the activity's trip spinner from the trip-list reply. The reply must be JSON with a
 * boolean "return", and "data" is read only when it is true. Each entry's "id" and "title" become
 * a TripCategoryBean in activity.tripList, and its title goes into activity.tripNames at the same
 * index. A new ArrayAdapter is then built over tripNames and set on tripSpinner. An empty array
 * adds one placeholder entry instead, so the spinner still has an item.
 */
package app.callbacks;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AddAudioStoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

import android.support.v4.media.DebugLogHelper;

public final class AddAudioTripsResponseListener implements Response.Listener<String>
{
    public final AddAudioStoryActivity activity;

    @Override
    public final void onResponse(String response)
    {
        AddAudioStoryActivity activity;

        TripCategoryBean tripCategoryBean;
        JSONObject object;

        final String TAG = "AddAudioStoryActivity";

        DebugLogHelper.log("getTrip: ", response, TAG);

        try
        {
            object = new JSONObject(response);
            // getBoolean throws if "return" is missing or not boolean-valued; the catch then
            // prints the trace and leaves both lists and the spinner as they were.
            boolean returnObj = object.getBoolean("return");

            // A false "return" does nothing here: no entry, no adapter and no message.
            if (returnObj)
            {
                JSONArray dataArray = object.getJSONArray("data");
                if (dataArray.length() != 0)
                {
                    for (int i = 0; i < dataArray.length(); i++)
                    {
                        JSONObject object1 = dataArray.getJSONObject(i);
                        tripCategoryBean = new TripCategoryBean();
                        tripCategoryBean.setId(object1.getString("id"));
                        tripCategoryBean.setName(object1.getString("title"));
                        activity = this.activity;
                        // Entries are appended to the existing lists rather than replacing them,
                        // so a second reply adds its trips after those already held.
                        activity.tripList.add(tripCategoryBean);
                        activity.tripNames.add(object1.getString("title"));
                    }

                    activity = this.activity;
                    activity.tripAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.tripNames);
                    activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.tripSpinner.setAdapter(activity.tripAdapter);
                }
                else
                {
                    tripCategoryBean = new TripCategoryBean();
                    // The placeholder gets id "0" and the name "No Trip Found", and is added to
                    // both lists so they stay the same length, one item each.
                    tripCategoryBean.setId("0");
                    tripCategoryBean.setName("No Trip Found");
                    activity = this.activity;

                    activity.tripList.add(tripCategoryBean);
                    activity.tripNames.add("No Trip Found");
                    activity.tripAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.tripNames);
                    activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.tripSpinner.setAdapter(activity.tripAdapter);
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public AddAudioTripsResponseListener(AddAudioStoryActivity activity)
    {
        this.activity = activity;
    }
}
