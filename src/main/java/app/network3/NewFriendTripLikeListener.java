/*
 * Volley success callback for a trip like or unlike from the new friend feed. When "return" is
 * true, it updates the liked flag and the count of the trip at position, then refreshes the
 * adapter.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.NewFriendFeedTwoAdapter;

import org.json.JSONObject;

public final class NewFriendTripLikeListener implements Response.Listener {
    public final NewFriendFeedTwoAdapter adapter;
    public final String action;
    public final int position;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                // The action must match the one sent with the request: only "like_trip" counts as
                // a like, and any other string is treated as an unlike.
                if (action.equals("like_trip")) {
                    adapter.friendFeedItems.get(position).getTripBean().setIs_liked_count("1");

                    // The count is stored as text, for example "5" becomes "6". The flag is set
                    // just before, so a non-numeric count leaves the flag changed and the count
                    // untouched, and the exception is printed.
                    int count = Integer.parseInt(adapter.friendFeedItems.get(position).getTripBean().getFligh_high_count()) + 1;
                    adapter.friendFeedItems.get(position).getTripBean().setFligh_high_count(count + "");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.friendFeedItems.get(position).getTripBean().setIs_liked_count("0");
                    // Decrements without a lower bound, for example "0" becomes "-1".
                    int count = Integer.parseInt(adapter.friendFeedItems.get(position).getTripBean().getFligh_high_count()) - 1;
                    adapter.friendFeedItems.get(position).getTripBean().setFligh_high_count(count + "");
                    adapter.notifyDataSetChanged();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public NewFriendTripLikeListener(NewFriendFeedTwoAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }
}
