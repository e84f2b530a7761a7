/*
 * Handles the reply to removing a trip from the wishlist in a SearchTripBottomSheetFragment. It
 * closes the progress dialog. When the reply's "return" flag is true, it shows the server message
 * and broadcasts a "removedFromWhishList" intent that carries the trip id given at construction,
 * to any receiver registered for that action.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class RemoveFromWishlistListener implements Response.Listener {
    public final SearchTripBottomSheetFragment fragment;
    /**
     * This id is used only for the broadcast extra; no id is read from the server's reply.
     */
    public final String tripId;

    public RemoveFromWishlistListener(SearchTripBottomSheetFragment searchTripBottomSheetFragment, String tripId) {
        this.fragment = searchTripBottomSheetFragment;
        this.tripId = tripId;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The dialog is closed before parsing, so it also closes when the body is not valid JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("removedFromWhishList");
                intent.putExtra("trip_id", this.tripId);
                this.fragment.getContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
