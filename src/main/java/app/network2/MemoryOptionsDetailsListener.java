/*
 * Handles the reply to a memory-detail GET made from a MemoryOptionsFragment. After logging the
 * raw body, when "return" is true it stores the reply's trip_id in the fragment's extraInfo field.
 * It then opens the fragment's alert dialog with that id and the location, lat, lng and time from
 * "data".
 */
package app.network2;

import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

import org.json.JSONObject;

public final class MemoryOptionsDetailsListener implements Response.Listener {
    public final MemoryOptionsFragment fragment;

    public MemoryOptionsDetailsListener(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        Log.e("BottomSheetFragment", "getMemoryDetails: " + response);
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                // extraInfo is set before the dialog call, so the fragment keeps the id after the
                // dialog is shown.
                this.fragment.extraInfo = jSONObject2.getString("trip_id");
                MemoryOptionsFragment memoryOptionsFragment = this.fragment;
                // getLong on "time" throws if the value is not numeric; the catch below only
                // prints the error, so no dialog appears.
                memoryOptionsFragment.showAlertDialog(memoryOptionsFragment.getActivity(), this.fragment.extraInfo, jSONObject2.getString("location"), jSONObject2.getString("lat"), jSONObject2.getString("lng"), jSONObject2.getLong("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
