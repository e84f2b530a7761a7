/*
 * Handles the CustomizeTripAddRequest reply. When the JSON flag return is true it copies the data
 * object into a CustomizePlansModel and passes the check-in time and place to the fragment's
 * setJob. It then shows the server message, clears the entered date, location and coordinates, and
 * dismisses the sheet.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class CustomizeTripAddSuccessListener implements Response.Listener {
    public final MemoryOptionsTripExpandFragment fragment;

    public CustomizeTripAddSuccessListener(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject object = new JSONObject(response);
            // A false flag does nothing, so the sheet stays open with its fields intact.
            if (object.getBoolean("return")) {
                JSONObject data = object.getJSONObject("data");
                CustomizePlansModel model = new CustomizePlansModel();
                model.setId(data.getInt("id"));
                model.setUserId(data.getInt("user_id"));
                // trip_id arrives as a string and is parsed; a non-numeric value throws
                // NumberFormatException, which the broad catch below absorbs.
                model.setTripId(Integer.parseInt(data.getString("trip_id")));
                model.setDateTime(data.getString("date_time"));
                model.setLocation(data.getString("location"));
                model.setLatitude(data.getString("latitude"));
                model.setLongitude(data.getString("longitude"));
                model.setIsCustomize(data.getString("is_customize"));
                model.setTime(data.getString("time"));
                // Every data key is read before the fragment is touched, so a missing key throws
                // JSONException and leaves the sheet unchanged and open.
                this.fragment.setJob("" + data.getString("date_time"), data.getString("location"),
                        "You have new checkin for " + data.getString("location"));
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.dateTimeText = "";
                this.fragment.locationText = "";
                this.fragment.latitude = "";
                this.fragment.longitude = "";
                this.fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
