/*
 * Handles the reply to a memory check-in. When "return" is true, it copies the data object's
 * fields into a CustomizePlansModel, schedules a job through the fragment with the check-in time,
 * location and a notice text, and shows the server message as a toast. It then clears the
 * fragment's pending check-in fields and dismisses the sheet. When "return" is false, the sheet
 * stays open and its fields are left unchanged.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class MemoryOptionsCheckinResponseListener implements Response.Listener {

    public final MemoryOptionsFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        MemoryOptionsFragment memoryOptionsFragment = this.fragment;
        String response = (String) obj;
        try {
            JSONObject json = new JSONObject(response);
            if ((json.getBoolean("return") ? 1 : 0) != 0) {
                JSONObject data = json.getJSONObject("data");
                CustomizePlansModel customizePlansModel = new CustomizePlansModel();
                // Fields are read in order, and any missing key throws into the catch. setJob, the
                // toast, the resets and dismiss therefore run only when every field is present.
                customizePlansModel.setId(data.getInt("id"));
                customizePlansModel.setUserId(data.getInt("user_id"));
                // trip_id arrives as text and is parsed, so "42" becomes 42. Text that is not a
                // number throws NumberFormatException, which the catch handles like a JSON error.
                customizePlansModel.setTripId(Integer.parseInt(data.getString("trip_id")));
                customizePlansModel.setDateTime(data.getString("date_time"));
                customizePlansModel.setLocation(data.getString("location"));
                customizePlansModel.setLatitude(data.getString("latitude"));
                customizePlansModel.setLongitude(data.getString("longitude"));
                customizePlansModel.setIsCustomize(data.getString("is_customize"));
                customizePlansModel.setTime(data.getString("time"));
                // For location "Pier", the notice reads "You have new checkin for Pier".
                memoryOptionsFragment.setJob("" + data.getString("date_time"), data.getString("location"), "You have new checkin for " + data.getString("location"));
                Toast.makeText(memoryOptionsFragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                // The pending values are reset to empty strings only after setJob has received
                // them, so the next check-in starts blank.
                memoryOptionsFragment.dateTime = "";
                memoryOptionsFragment.locationName = "";
                memoryOptionsFragment.latitude = "";
                memoryOptionsFragment.longitude = "";
                memoryOptionsFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MemoryOptionsCheckinResponseListener(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }
}
