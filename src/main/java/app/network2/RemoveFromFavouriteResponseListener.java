/*
 * Handles the remove-from-favourite reply. It closes the progress dialog and, when return is true,
 * shows the server's message and broadcasts a removedFromFavorite intent carrying the trip id this
 * listener was built with, so other screens can drop that trip.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class RemoveFromFavouriteResponseListener implements Response.Listener {
    public final SearchTripBottomSheetFragment fragment;
    public final String tripId;

    public RemoveFromFavouriteResponseListener(SearchTripBottomSheetFragment searchTripBottomSheetFragment, String tripId) {
        this.fragment = searchTripBottomSheetFragment;
        // Kept because the reply is not read for the id; the broadcast sends this value.
        this.tripId = tripId;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        // Closed first so the dialog does not stay open if parsing fails.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(body);
            if (json.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("removedFromFavorite");
                intent.putExtra("trip_id", this.tripId);
                // Receivers must listen for this exact action string. The broad catch also absorbs
                // the error if the fragment has no context by this point.
                this.fragment.getContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
