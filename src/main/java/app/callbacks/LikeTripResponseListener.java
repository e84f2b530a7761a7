package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SingleTripsFeedAdapterTwo;
import com.fenlazo.dralevio.Model.TripsDataModel;

import org.json.JSONObject;

/**
 * Reply of a trip like or unlike: on a true "return" the trip at position gets its like flag set
 * ("like_trip") or cleared (any other action) and its fly-high count raised or lowered by one.
 */
public final class LikeTripResponseListener implements Response.Listener<String> {
    public final SingleTripsFeedAdapterTwo adapter;
    public final String action;
    public final int position;

    public LikeTripResponseListener(SingleTripsFeedAdapterTwo adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return")) {
                TripsDataModel trip = adapter.trips.get(position);
                if (action.equals("like_trip")) {
                    trip.setIsLikeCount(1);
                    trip.setFlyHighCount(trip.getFlyHighCount() + 1);
                } else {
                    trip.setIsLikeCount(0);
                    trip.setFlyHighCount(trip.getFlyHighCount() - 1);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
