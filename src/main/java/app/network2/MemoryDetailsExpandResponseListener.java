/*
 * Takes a memory-details reply, logs the raw body under BottomSheetFragment, and when return is
 * true stores data.trip_id on the fragment and opens its alert dialog with that id, location, lat,
 * lng and time.
 */
package app.network2;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;

import android.support.v4.media.DebugLogHelper;

import org.json.JSONObject;

public final class MemoryDetailsExpandResponseListener implements Response.Listener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryDetailsExpandResponseListener(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        DebugLogHelper.log("getMemoryDetails: ", body, "BottomSheetFragment");
        try {
            JSONObject json = new JSONObject(body);
            if (json.getBoolean("return")) {
                JSONObject data = json.getJSONObject("data");
                // pendingText is set before the remaining fields are read, so if a later read
                // fails it still holds the new trip id.
                this.fragment.pendingText = data.getString("trip_id");
                // time must be numeric; getLong throws otherwise, and the catch below only logs
                // it.
                this.fragment.showAlertDialog(this.fragment.getActivity(), this.fragment.pendingText, data.getString("location"), data.getString("lat"), data.getString("lng"), data.getLong("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
