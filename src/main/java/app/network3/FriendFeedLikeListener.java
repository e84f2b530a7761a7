/*
 * Applies a like or dislike reply to one friend-feed item at a fixed position. On a true return
 * flag, the message text picks the change. The item's memory data gets its liked flag set to 0 or
 * 1 and its count moved by one. The whole list is then redrawn.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.FriendFeedAdapter;

import org.json.JSONObject;

public final class FriendFeedLikeListener implements Response.Listener<String> {
    public final FriendFeedAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jobject = new JSONObject(response);
            if (jobject.getBoolean("return")) {
                // The match is exact and case-sensitive. Any other message changes no counts, but
                // the list is still redrawn.
                if (jobject.getString("message").equals("You disliked a trip.")) {
                    this.adapter.feedItems.get(this.position).getMemoryData().setIsLikedCount(0);
                    // The memory's count goes down by one beside its flag. For example, 7 becomes 6.
                    this.adapter.feedItems.get(this.position).getMemoryData().setFlighHighCount(this.adapter.feedItems.get(this.position).getMemoryData().getFlighHighCount() - 1);
                } else if (jobject.getString("message").equals("You liked a trip.")) {
                    // Liking sets the flag to 1 and adds one to the count. For example, 6 becomes
                    // 7.
                    this.adapter.feedItems.get(this.position).getMemoryData().setIsLikedCount(1);
                    this.adapter.feedItems.get(this.position).getMemoryData().setFlighHighCount(this.adapter.feedItems.get(this.position).getMemoryData().getFlighHighCount() + 1);

                }
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A bad reply, or a position no longer inside feedItems, ends here with only a log.
            e.printStackTrace();
        }
    }

    public FriendFeedLikeListener(FriendFeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
