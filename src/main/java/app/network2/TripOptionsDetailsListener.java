/*
 * Handles the reply to a trip-detail GET made from a TripOptionsFragment. After logging the raw
 * body, when "return" is true it stores the reply's trip_id in the fragment's note field. It then
 * opens the fragment's alert dialog with that id and the location, lat, lng and time from "data".
 */
package app.network2;

import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;

import org.json.JSONObject;

public final class TripOptionsDetailsListener implements Response.Listener {
    public final TripOptionsFragment fragment;

    public TripOptionsDetailsListener(TripOptionsFragment tripOptionsFragment) {
        this.fragment = tripOptionsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        Log.e("BottomSheetFragment", "getMemoryDetails: " + response);
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                // note is set before the dialog call, so the fragment keeps the id once the dialog
                // is open.
                this.fragment.note = jSONObject2.getString("trip_id");
                TripOptionsFragment tripOptionsFragment = this.fragment;
                // A non-numeric "time" makes getLong throw, and the catch below only prints the
                // error, so no dialog is shown.
                tripOptionsFragment.showAlertDialog(tripOptionsFragment.getActivity(), this.fragment.note, jSONObject2.getString("location"), jSONObject2.getString("lat"), jSONObject2.getString("lng"), jSONObject2.getLong("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
