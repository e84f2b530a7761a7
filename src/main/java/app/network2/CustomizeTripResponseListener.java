/*
 * Handles the reply to the add-customize-trip post for a MemoryOptionsTwoFragment. When the JSON
 * field return is true, it reads the data object and fills a CustomizePlansModel. It then calls
 * the fragment's setJob with date_time, location and a "You have new checkin for" text, and toasts
 * the server's message. Finally it clears the fragment's entered values and dismisses it. A false
 * return does nothing, and any parse or lookup failure is only printed.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class CustomizeTripResponseListener implements Response.Listener {
    public final MemoryOptionsTwoFragment fragment;

    public CustomizeTripResponseListener(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        try {
            JSONObject response = new JSONObject((String) obj);
            if (response.getBoolean("return")) {
                JSONObject data = response.getJSONObject("data");
                CustomizePlansModel customizePlansModel = new CustomizePlansModel();
                customizePlansModel.setId(data.getInt("id"));
                customizePlansModel.setUserId(data.getInt("user_id"));
                // trip_id arrives as a string and is parsed here. A non-numeric value throws
                // NumberFormatException, which the catch below swallows before anything on the
                // fragment changes.
                customizePlansModel.setTripId(Integer.parseInt(data.getString("trip_id")));
                customizePlansModel.setDateTime(data.getString("date_time"));
                customizePlansModel.setLocation(data.getString("location"));
                customizePlansModel.setLatitude(data.getString("latitude"));
                customizePlansModel.setLongitude(data.getString("longitude"));
                customizePlansModel.setIsCustomize(data.getString("is_customize"));
                customizePlansModel.setTime(data.getString("time"));
                MemoryOptionsTwoFragment memoryOptionsTwoFragment = this.fragment;
                memoryOptionsTwoFragment.setJob("" + data.getString("date_time"), data.getString("location"), "You have new checkin for " + data.getString("location"));
                Toast.makeText(this.fragment.getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                MemoryOptionsTwoFragment memoryOptionsTwoFragment2 = this.fragment;
                // Clearing runs only after setJob and the toast have succeeded, so a failure above
                // leaves the fragment open with its entered values intact.
                memoryOptionsTwoFragment2.dateTimeText = "";
                memoryOptionsTwoFragment2.placeName = "";
                memoryOptionsTwoFragment2.latitude = "";
                memoryOptionsTwoFragment2.longitude = "";
                memoryOptionsTwoFragment2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
