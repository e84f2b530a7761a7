/*
 * Closes the progress dialog and, on a true return flag, shows the message and broadcasts an
 * Intent with action removedFromWhishList carrying the trip_id extra for a
 * TripunspecifiedBottomSheetFragment.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripRemoveWishlistListener implements Response.Listener {
    public final TripunspecifiedBottomSheetFragment fragment;
    public final String tripId;

    public TripRemoveWishlistListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment, String tripId) {
        this.fragment = tripunspecifiedBottomSheetFragment;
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
                // The action is spelled removedFromWhishList, and a receiver's filter must match
                // it character for character.
                Intent intent = new Intent("removedFromWhishList");
                intent.putExtra("trip_id", this.tripId);
                // Sent through getContext here, where the favourite listener uses getActivity;
                // both call Context.sendBroadcast.
                this.fragment.getContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
