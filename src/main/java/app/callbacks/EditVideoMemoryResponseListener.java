package app.callbacks;

import android.support.v4.media.DebugLogHelper;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditVideoMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONObject;

/**
 * Fills the edit-video-memory form from the memory details reply: location, text and the
 * selected trip.
 */
public final class EditVideoMemoryResponseListener implements Response.Listener<String> {
    public final EditVideoMemoryActivity activity;

    public EditVideoMemoryResponseListener(EditVideoMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        DebugLogHelper.log("getMemoryDetails: ", response, "EditVideoMemoryActivity");
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONObject data = json.getJSONObject("data");
                String tripId = data.getString("trip_id");
                activity.locationButton.setText(data.getString("location"));
                activity.aboutEditText.setText(data.getString("post_text"));
                for (int j = 0; j < activity.tripList.size(); j++) {
                    TripCategoryBean trip = (TripCategoryBean) activity.tripList.get(j);
                    if (Integer.parseInt(trip.getId()) == Integer.parseInt(tripId)) {
                        activity.tripSpinner.setSelection(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
