/*
 * Handles the reply to removing a trip from favourites for a TripunspecifiedBottomSheetFragment.
 * The progress dialog is closed before parsing, so it goes away even when the reply is malformed
 * or return is false. On success it toasts the server's message and broadcasts the
 * removedFromFavorite action carrying the trip id it was built with. Any receiver registered for
 * that action then learns which trip was removed.
 */
package app.network2;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class RemoveFavoriteResponseListener implements Response.Listener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public final String tripId;

    public RemoveFavoriteResponseListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment, String tripId) {
        this.fragment = tripunspecifiedBottomSheetFragment;
        this.tripId = tripId;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject response = new JSONObject((String) obj);
            if (!response.getBoolean("return")) {
                return;
            }
            Toast.makeText(this.fragment.getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent("removedFromFavorite");
            intent.putExtra("trip_id", this.tripId);
            this.fragment.getActivity().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
