/*
 * Handles the reply to a country-trip request from a CountryTripBottomSheetFragment. It closes the
 * shared progress dialog and parses the body as JSON. Only when the "return" flag is true does it
 * refresh the static adapter held by MyTripsFragment and show the server's message as a toast.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class CountryTripDeleteListener implements Response.Listener {
    public final CountryTripBottomSheetFragment fragment;

    public CountryTripDeleteListener(CountryTripBottomSheetFragment countryTripBottomSheetFragment) {
        this.fragment = countryTripBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The dialog is closed before parsing, so it also closes when the body is not valid JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                MyTripsFragment.adapter.notifyDataSetChanged();
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Bad JSON or a missing key is only printed, and a false flag gives the user no
            // feedback.
            e.printStackTrace();
        }
    }
}
