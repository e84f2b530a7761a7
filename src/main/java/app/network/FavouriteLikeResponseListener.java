package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TripsFeedFavouriteGridAdapter;

import org.json.JSONObject;

public final class FavouriteLikeResponseListener implements Response.Listener {
    public final TripsFeedFavouriteGridAdapter adapter;
    public final String action;
    public final int position;

    /**
     * The own like flag (isLikeCount) becomes 1 on "like_trip" and 0 on any other action. The
     * count is held as a string, so it is parsed, shifted and written back. "12" becomes "13"
     * on "like_trip" and "11" on any other action. A non-numeric count throws
     * NumberFormatException, which is caught below and leaves the count unchanged.
     */
    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            if (new JSONObject(response).getBoolean("return")) {
                if (this.action.equals("like_trip")) {
                    this.adapter.trips.get(this.position).setIsLikeCount(1);
                    int count = Integer.parseInt(this.adapter.trips.get(this.position).getFligh_high_count()) + 1;
                    this.adapter.trips.get(this.position).setFligh_high_count("" + count);
                    this.adapter.notifyDataSetChanged();
                } else {
                    this.adapter.trips.get(this.position).setIsLikeCount(0);
                    int count = Integer.parseInt(this.adapter.trips.get(this.position).getFligh_high_count()) - 1;
                    this.adapter.trips.get(this.position).setFligh_high_count("" + count);
                    this.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FavouriteLikeResponseListener(TripsFeedFavouriteGridAdapter tripsFeedFavouriteGridAdapter, String action, int i) {
        this.adapter = tripsFeedFavouriteGridAdapter;
        this.action = action;
        this.position = i;
    }
}
