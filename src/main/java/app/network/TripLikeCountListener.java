/*
 * Updates the like count of one grid item in a HomeExpandAdapter after the server confirms a like
 * or unlike. Only when JSON "return" is true does it parse that item's hangout like_count. It adds
 * one for action "like" and subtracts one for any other action, stores the result back as text and
 * refreshes the adapter.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;

import org.json.JSONObject;

public final class TripLikeCountListener implements Response.Listener {
    public TripLikeCountListener(HomeExpandAdapter adapter,
                                 String action,
                                 int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    public final HomeExpandAdapter adapter;
    public final String action;
    public final int position;

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            boolean isSuccess = jsonObject.getBoolean("return");
            if (isSuccess) {
                int likeCount;
                // Only an exact, case-sensitive "like" counts up. For example "unlike" with a
                // count of "5" stores "4", and "0" becomes "-1", since there is no lower bound.
                if (action.equals("like")) {
                    // parseInt throws NumberFormatException on a null or non-numeric count. The
                    // broad catch below logs it, and the stored count stays unchanged.
                    likeCount = Integer.parseInt(adapter.gridItems.get(position).getGridHangout().getLike_count()) + 1;
                    adapter.gridItems.get(position).getGridHangout().setLike_count(likeCount + "");
                } else {
                    likeCount = Integer.parseInt(adapter.gridItems.get(position).getGridHangout().getLike_count()) - 1;
                    adapter.gridItems.get(position).getGridHangout().setLike_count(likeCount + "");
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
