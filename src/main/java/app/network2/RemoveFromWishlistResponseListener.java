/*
 * Handles the remove-from-wishlist reply: it closes the progress dialog and, when return is true,
 * toasts the server's message and broadcasts removedFromWhishList with the stored trip id as the
 * trip_id extra.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class RemoveFromWishlistResponseListener implements Response.Listener {
    public final TripBottomSheetFragment fragment;
    public final String tripId;

    public RemoveFromWishlistResponseListener(TripBottomSheetFragment tripBottomSheetFragment, String tripId) {
        this.fragment = tripBottomSheetFragment;
        // The id is taken from the caller, since the broadcast does not read it from the reply.
        this.tripId = tripId;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(body);
            if (json.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                // Receivers must register for this action string exactly as written.
                Intent intent = new Intent("removedFromWhishList");
                intent.putExtra("trip_id", this.tripId);
                this.fragment.getContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
