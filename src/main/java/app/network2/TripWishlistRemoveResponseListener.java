/*
 * Handles the reply to removing a trip from the wishlist, closing the progress dialog first on
 * every reply. On a true "return" flag it shows the server message and broadcasts a
 * "removedFromWhishList" intent carrying the trip id. Receivers registered for that action then
 * learn which trip was removed.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripWishlistRemoveResponseListener implements Response.Listener<String>{
    public final String tripId;
    public final TripBottomSheetTwoFragment fragment;

    public TripWishlistRemoveResponseListener(TripBottomSheetTwoFragment fragment, String tripId) {
        this.fragment = fragment;
        this.tripId = tripId;
    }

    @Override
    public void onResponse(String response) {
        MyUtils.dismisProgressDialog();

        boolean returnType = false;
        try {
            JSONObject jsonObject = new JSONObject(response);

            returnType = jsonObject.getBoolean("return");

            if (returnType) {

                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                // The action string must match the receivers' intent filter exactly, or the
                // broadcast is not delivered to them.
                Intent intent = new Intent("removedFromWhishList");
                intent.putExtra("trip_id", tripId);
                // Any exception from this call or earlier steps is caught below and printed.
                fragment.getContext().sendBroadcast(intent);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
