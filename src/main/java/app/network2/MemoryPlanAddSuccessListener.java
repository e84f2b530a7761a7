/*
 * Handles the CustomizeTripPlanAddRequest reply. On a true return flag it copies the data object
 * into a CustomizePlansModel, passes the check-in time and place to the fragment's setJob, shows
 * the server message and clears the entered date, location and coordinates.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class MemoryPlanAddSuccessListener implements Response.Listener {
    public final MemoryPlanBottomSheetFragment fragment;

    public MemoryPlanAddSuccessListener(MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment) {
        this.fragment = memoryPlanBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                JSONObject data = object.getJSONObject("data");
                CustomizePlansModel model = new CustomizePlansModel();
                model.setId(data.getInt("id"));
                model.setUserId(data.getInt("user_id"));
                // Unlike the trip version, no trip_id is read here, matching a request that sends
                // none.
                model.setDateTime(data.getString("date_time"));
                model.setLocation(data.getString("location"));
                model.setLatitude(data.getString("latitude"));
                model.setLongitude(data.getString("longitude"));
                model.setIsCustomize(data.getString("is_customize"));
                model.setTime(data.getString("time"));
                // All keys are read before the fragment changes, so a missing one throws and
                // leaves the entered values in place.
                this.fragment.setJob("" + data.getString("date_time"), data.getString("location"),
                        "You have new checkin for " + data.getString("location"));
                Toast.makeText(this.fragment.getContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
                object.getString("message");
                // The sheet is not dismissed here, so after success it stays open with empty
                // fields.
                this.fragment.dateTime = "";
                this.fragment.locationName = "";
                this.fragment.latitude = "";
                this.fragment.longitude = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
