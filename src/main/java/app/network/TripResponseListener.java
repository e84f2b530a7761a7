package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.countryTripAdapter;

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
                this.adapter.trips.get(this.position).setIsLikeCount(this.action.equals("like_trip") ? 1 : 0);
                this.adapter.trips.get(this.position).setFligh_high_count("" + (Integer.parseInt(this.adapter.trips.get(this.position).getFligh_high_count()) + (this.action.equals("like_trip") ? 1 : -1)));
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
