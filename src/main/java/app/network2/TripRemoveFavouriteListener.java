/*
 * Closes the progress dialog and, on a true return flag, shows the message and broadcasts an
 * Intent with action removedFromFavorite carrying the trip_id extra for a
 * TripBottomSheetTwoFragment.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripRemoveFavouriteListener implements Response.Listener {
    public final TripBottomSheetTwoFragment fragment;
    /**
     * Copied into the broadcast as the trip_id extra.
     */
    public final String tripId;

    public TripRemoveFavouriteListener(TripBottomSheetTwoFragment tripBottomSheetTwoFragment, String tripId) {
        this.fragment = tripBottomSheetTwoFragment;
        this.tripId = tripId;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
                // Receivers must register for this exact action string; the trip_id extra holds
                // the id given to the constructor.
                Intent intent = new Intent("removedFromFavorite");
                intent.putExtra("trip_id", this.tripId);
                this.fragment.getActivity().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
