/*
 * Handles a county lookup reply for a TripOptionsFragment. The raw text is logged first. When
 * return is true, the data object's location, lat and lng are passed, along with the fragment, to
 * the static TripOptionsFragment.searchPlace. A false return shows the Unable to fetch county
 * toast. A parse failure or missing key is only printed, with no toast.
 */
package app.network2;

import android.support.v4.media.DebugLogHelper;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;

import org.json.JSONObject;

public final class TripCountyResponseListener implements Response.Listener {
    public final TripOptionsFragment fragment;

    public TripCountyResponseListener(TripOptionsFragment tripOptionsFragment) {
        this.fragment = tripOptionsFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String responseText = (String) obj;
        DebugLogHelper.log("getMemoryDetails1: ", responseText, "BottomSheetFragment");
        try {
            JSONObject response = new JSONObject(responseText);
            if (response.getBoolean("return")) {
                JSONObject data = response.getJSONObject("data");
                TripOptionsFragment.searchPlace(this.fragment, data.getString("location"), data.getString("lat"), data.getString("lng"));
            } else {
                Toast.makeText(this.fragment.getActivity(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
