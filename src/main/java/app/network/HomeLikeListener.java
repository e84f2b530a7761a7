/*
 * Success callback for liking or unliking a trip in the home grid: on a true "return" it moves the
 * stored like count of the item at the captured position by one and refreshes the grid.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;

import org.json.JSONObject;

public final class HomeLikeListener implements Response.Listener<String> {
    public final HomeExpandAdapter adapter;
    public final String action;
    public final int position;

    public HomeLikeListener(HomeExpandAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return")) {
                int count;
                // "like_trip" adds one and any other action subtracts one; a count of "5" becomes
                // "6" or "4" and is stored back as a string.
                if (this.action.equals("like_trip")) {
                    // A count that is not a number throws NumberFormatException, caught below, so
                    // nothing changes and the grid is not refreshed.
                    count = Integer.parseInt(this.adapter.gridItems.get(this.position).getFligh_high_count()) + 1;
                    this.adapter.gridItems.get(this.position).setFligh_high_count(count + "");
                } else {
                    count = Integer.parseInt(this.adapter.gridItems.get(this.position).getFligh_high_count()) - 1;
                    this.adapter.gridItems.get(this.position).setFligh_high_count(count + "");
                }
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
