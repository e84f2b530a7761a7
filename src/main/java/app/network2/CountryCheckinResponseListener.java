package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;

import org.json.JSONObject;

/**
 * Reply of the add-customize-trip request of the country sheet: on a true "return" schedules the
 * check-in reminder for the saved plan, shows the server message, clears the picked date and place
 * and closes the sheet.
 */
public final class CountryCheckinResponseListener implements Response.Listener<String> {
    public final CountryTripBottomSheetFragment fragment;

    public CountryCheckinResponseListener(CountryTripBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONObject data = json.getJSONObject("data");
                this.fragment.setJob("" + data.getString("date_time"), data.getString("location"),
                        "You have new checkin for " + data.getString("location"));
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.selectedDateTime = "";
                this.fragment.selectedLocation = "";
                this.fragment.selectedLat = "";
                this.fragment.selectedLng = "";
                this.fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
