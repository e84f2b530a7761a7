/*
 * Takes a county reply for a HangoutOptionsFragment and logs it under the tag BottomSheetFragment.
 * On a true return flag it passes the data object's location, lat and lng to
 * HangoutOptionsFragment.findPlaceFromText; otherwise it tells the user the county could not be
 * fetched.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;

import org.json.JSONObject;

public final class HangoutCountyListener implements Response.Listener {
    public final HangoutOptionsFragment fragment;

    public HangoutCountyListener(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        android.support.v4.media.DebugLogHelper.log("getMemoryDetails1: ", response, "BottomSheetFragment");
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                JSONObject data = object.getJSONObject("data");
                // findPlaceFromText is static and takes the fragment first; a missing key throws
                // before it is called and is caught below, so no toast appears.
                HangoutOptionsFragment.findPlaceFromText(this.fragment, data.getString("location"), data.getString("lat"),
                        data.getString("lng"));
            } else {
                Toast.makeText(this.fragment.getActivity(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
