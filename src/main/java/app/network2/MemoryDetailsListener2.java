/*
 * Reads a location name and coordinates from a successful reply and hands them, with the fragment,
 * to MemoryOptionsFragment.lookupPlace. A false "return" shows a try-again toast instead.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

import org.json.JSONObject;

public final class MemoryDetailsListener2 implements Response.Listener {
    public final MemoryOptionsFragment fragment;

    public MemoryDetailsListener2(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The raw body is logged under "BottomSheetFragment" before parsing, so replies that fail
        // to parse still show up in the log.
        android.support.v4.media.DebugLogHelper.log("getMemoryDetails1: ", response, "BottomSheetFragment");
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                String string = jSONObject2.getString("location");
                String string2 = jSONObject2.getString("lat");
                // lat and lng are passed as the Strings the server sent. If data lacks any of the
                // three keys, getString throws, so nothing is looked up and no toast appears.
                MemoryOptionsFragment.lookupPlace(fragment, string, string2, jSONObject2.getString("lng"));
                return;
            }
            Toast.makeText(fragment.getActivity(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
