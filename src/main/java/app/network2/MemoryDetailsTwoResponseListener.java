/*
 * Takes a memory-details reply and, when return is true, hands the location, lat and lng from its
 * data object to MemoryOptionsTwoFragment.findPlaceFromText. When return is false, it shows a
 * fixed retry toast.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;

import android.support.v4.media.DebugLogHelper;

import org.json.JSONObject;

public final class MemoryDetailsTwoResponseListener implements Response.Listener {
    public final MemoryOptionsTwoFragment fragment;

    public MemoryDetailsTwoResponseListener(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        DebugLogHelper.log("getMemoryDetails1: ", body, "BottomSheetFragment");
        try {
            JSONObject json = new JSONObject(body);
            if (json.getBoolean("return")) {
                JSONObject data = json.getJSONObject("data");
                MemoryOptionsTwoFragment.findPlaceFromText(this.fragment, data.getString("location"), data.getString("lat"), data.getString("lng"));
                // Returning here keeps the failure toast below for the false case only.
                return;
            }
            // Reached only when return is false; parse failures skip it and go to the catch.
            Toast.makeText(this.fragment.getActivity(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
