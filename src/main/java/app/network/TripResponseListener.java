package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.countryTripAdapter;
import com.fenlazo.dralevio.Model.TripsDataModel;

import org.json.JSONObject;

/**
 * Answer to a like or unlike of a country trip row: when the server accepts it, the row's
 * own like flag (isLikeCount) becomes 1 for "like_trip" and 0 otherwise, its fly-high count
 * goes up or down by one, and the list is redrawn.
 */
public final class TripResponseListener implements Response.Listener<String> {
    public final countryTripAdapter adapter;
    public final String action;
    public final int position;

    public TripResponseListener(countryTripAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return")) {
                TripsDataModel trip = this.adapter.trips.get(this.position);
                boolean like = this.action.equals("like_trip");
                trip.setIsLikeCount(like ? 1 : 0);
                trip.setFligh_high_count("" + (Integer.parseInt(trip.getFligh_high_count()) + (like ? 1 : -1)));
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
