/*
 * Handles a comment-like reply for TripFeedCommentAdapter. When the JSON "return" flag is true, it
 * marks the comment at the stored position as liked, shows the server's "message", adds one to its
 * like count and refreshes the list.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripFeedCommentLikeListener implements Response.Listener {
    public final TripFeedCommentAdapter adapter;
    public final int position;

    public TripFeedCommentLikeListener(TripFeedCommentAdapter tripFeedCommentAdapter, int i) {
        this.adapter = tripFeedCommentAdapter;
        this.position = i;
    }

    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                this.adapter.comments.get(this.position).setCommentLike(true);
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The count is a string, so it is parsed, incremented and written back as text,
                // e.g. "9" becomes "10". A non-numeric value throws NumberFormatException, which
                // the JSONException catch does not handle.
                this.adapter.comments.get(this.position).setIsLikeCount("" + (Integer.parseInt(this.adapter.comments.get(this.position).getIsLikeCount()) + 1));
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
