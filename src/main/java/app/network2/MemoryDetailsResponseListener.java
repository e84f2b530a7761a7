/*
 * Reads a memory-details reply and, when "return" is true, stores the trip id on the fragment and
 * opens its alert dialog with the memory's location, coordinates and time.
 */
package app.network2;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;

import org.json.JSONObject;

public final class MemoryDetailsResponseListener implements Response.Listener {

    public final MemoryOptionsTwoFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        MemoryOptionsTwoFragment memoryOptionsTwoFragment = this.fragment;
        String response = (String) obj;
        android.support.v4.media.DebugLogHelper.log("getMemoryDetails: ", response, "BottomSheetFragment");
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONObject data = json.getJSONObject("data");
                // label is set before the other fields are read. If location, lat, lng or time is
                // missing, the fragment keeps the new trip id but no dialog opens.
                memoryOptionsTwoFragment.label = data.getString("trip_id");
                // getLong accepts a number or numeric text, so "time": "1700" gives 1700. lat and
                // lng stay strings.
                memoryOptionsTwoFragment.showAlertDialog(memoryOptionsTwoFragment.getActivity(), memoryOptionsTwoFragment.label, data.getString("location"), data.getString("lat"), data.getString("lng"), data.getLong("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MemoryDetailsResponseListener(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }
}
