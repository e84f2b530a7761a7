/*
 * Handles the reply to a memory-detail GET for a MemoryOptionsTripExpandFragment. It logs the raw
 * body. When "return" is true, it takes location, lat and lng from the "data" object and passes
 * them, with the fragment, to the static MemoryOptionsTripExpandFragment.findPlace. Otherwise it
 * shows a retry toast.
 */
package app.network2;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;

import org.json.JSONObject;

public final class MemoryDetailsListener implements Response.Listener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryDetailsListener(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        Log.e("BottomSheetFragment", "getMemoryDetails1: " + response);
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                // getString also accepts numeric JSON values for lat and lng and returns them as
                // text.
                MemoryOptionsTripExpandFragment.findPlace(this.fragment, jSONObject2.getString("location"), jSONObject2.getString("lat"), jSONObject2.getString("lng"));
            } else {
                Toast.makeText(this.fragment.getActivity(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A missing "data" object or field ends the handler here, with no toast.
            e.printStackTrace();
        }
    }
}
