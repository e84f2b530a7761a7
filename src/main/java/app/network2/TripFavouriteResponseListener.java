/*
 * Handles a trip-favourite reply for the trip bottom sheet. It dismisses the progress dialog and
 * parses the body. When "return" is true, it shows the server message as a toast and broadcasts a
 * "removedFromFavorite" intent that carries the trip id given at construction.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripFavouriteResponseListener implements Response.Listener {

    public final TripBottomSheetFragment fragment;
    /**
     * The id is captured at construction because the reply body is never read for one. This value
     * is the one the broadcast reports.
     */
    public final String tripId;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        TripBottomSheetFragment tripBottomSheetFragment = this.fragment;
        String tripId = this.tripId;
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                Toast.makeText(tripBottomSheetFragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                // Receivers must register for this exact action string and read the id from the
                // "trip_id" extra.
                Intent intent = new Intent("removedFromFavorite");
                intent.putExtra("trip_id", tripId);
                // If the activity is null because the sheet has detached, this call throws, the
                // catch absorbs it, and no broadcast is sent.
                tripBottomSheetFragment.getActivity().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripFavouriteResponseListener(TripBottomSheetFragment tripBottomSheetFragment, String tripId) {
        this.fragment = tripBottomSheetFragment;
        this.tripId = tripId;
    }
}
