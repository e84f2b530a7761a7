/*
 * Updates one row of the search trips feed after a like or unlike request. When "return" is true,
 * it sets the row's own-like flag, shifts its integer like count by one and redraws the whole
 * adapter.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SearchTripsFeedAdapter;

import org.json.JSONObject;

public final class TripLikeResponseListener2 implements Response.Listener {
    public final SearchTripsFeedAdapter adapter;
    /**
     * Index of the trip row to update. It must still match that trip when the reply arrives.
     */
    public final int position;
    /**
     * Compared with "like_trip"; any other value, including a misspelt one, takes the unlike
     * branch.
     */
    public final String action;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        this.adapter.trips.get(this.position).getFlyHighCount();
        try {
            if (new JSONObject(response).getBoolean("return")) {
                // Example: with a count of 7, "like_trip" sets the flag to 1 and the count to 8.
                // Any other action sets the flag to 0 and the count to 6.
                if (this.action.equals("like_trip")) {
                    this.adapter.trips.get(this.position).setIsLikeCount(1);
                    this.adapter.trips.get(this.position).setFlyHighCount(this.adapter.trips.get(this.position).getFlyHighCount() + 1);
                    this.adapter.notifyDataSetChanged();
                } else {
                    this.adapter.trips.get(this.position).setIsLikeCount(0);
                    this.adapter.trips.get(this.position).setFlyHighCount(this.adapter.trips.get(this.position).getFlyHighCount() - 1);
                    this.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripLikeResponseListener2(SearchTripsFeedAdapter searchTripsFeedAdapter, int i, String action) {
        this.adapter = searchTripsFeedAdapter;
        this.position = i;
        this.action = action;
    }
}
