/*
 * Updates one ping's like count in the home-expand grid after a like or unlike call returns
 * "return" true, then redraws the grid.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;

import org.json.JSONObject;

public final class PingLikeListener implements Response.Listener {
    public final HomeExpandAdapter adapter;
    public final int position;
    /**
     * This is the action sent with the request; the listener uses it, not the reply, to tell a
     * like from an unlike.
     */
    public final String likeAction;

    public PingLikeListener(HomeExpandAdapter homeExpandAdapter, String str, int i) {
        adapter = homeExpandAdapter;
        likeAction = str;
        position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;
        try {
            JSONObject responseObj = new JSONObject(responseString);
            if (responseObj.getBoolean("return")) {
                // Only "like_ping" increments, and any other action decrements. The count is
                // stored as text, so a like turns "3" into "4"; a count that is not a number
                // throws, is caught, and the redraw is skipped.
                if (likeAction.equals("like_ping")) {
                    int likeCountPlus = Integer.parseInt(adapter.gridItems.get(position).getGridMessage().getLike_count()) + 1;
                    adapter.gridItems.get(position).getGridMessage().setLike_count("" + likeCountPlus);
                } else {
                    int likeCountMinus = Integer.parseInt(adapter.gridItems.get(position).getGridMessage().getLike_count()) - 1;
                    adapter.gridItems.get(position).getGridMessage().setLike_count("" + likeCountMinus);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
