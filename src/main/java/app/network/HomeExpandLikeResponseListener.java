/*
 * Applies a confirmed like or unlike to a trip in the home grid. When the JSON reply has "return"
 * true, it sets the trip's liked flag to "1" or "0", moves the like count by one and refreshes the
 * adapter.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;

import org.json.JSONObject;

public final class HomeExpandLikeResponseListener implements Response.Listener {
    public final HomeExpandAdapter adapter;
    public final String action;
    public final int position;

    public HomeExpandLikeResponseListener(HomeExpandAdapter adapter,
                                          String action,
                                          int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            final boolean returnData = jsonObject.getBoolean("return");
            if (returnData) {
                // Only the exact action "like_trip" counts as a like, and every other action
                // string takes the unlike branch.
                if (action.equals("like_trip")) {
                    adapter.gridItems.get(position).getGridTrip().setIs_liked_count("1");
                    // The count is stored as a string, so it is parsed, changed and written back
                    // as text: "4" becomes "5" on a like and "3" on an unlike. A count that is not
                    // numeric throws NumberFormatException, which the catch below absorbs.
                    int i = Integer.parseInt(adapter.gridItems.get(position).getGridTrip().getFligh_high_count());
                    i = i + 1;
                    adapter.gridItems.get(position).getGridTrip().setFligh_high_count(i + "");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.gridItems.get(position).getGridTrip().setIs_liked_count("0");
                    int i = Integer.parseInt(adapter.gridItems.get(position).getGridTrip().getFligh_high_count());
                    i = i - 1;
                    adapter.gridItems.get(position).getGridTrip().setFligh_high_count(i + "");
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
