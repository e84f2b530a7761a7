/*
 * Handles the server reply to a comment like sent by TripCommentLikeRequest2. When the JSON field
 * "return" is true, it marks the comment at the stored position as liked, shows the server
 * message, raises the like count by one and refreshes the list. When "return" is false, nothing
 * changes.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentLikeResponseListener implements Response.Listener<String> {
    public final MuseFeedCommentAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.getBoolean("return")) {
                this.adapter.comments.get(this.position).setCommentLike(true);
                Toast.makeText(this.adapter.context, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();
                // The count is stored as a string, so "4" becomes "5". A count that is not numeric
                // makes Integer.parseInt throw NumberFormatException, which the JSONException
                // catch does not cover.
                this.adapter.comments.get(this.position).setIsLikeCount("" + (Integer.parseInt(this.adapter.comments.get(this.position).getIsLikeCount()) + 1));
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CommentLikeResponseListener(MuseFeedCommentAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
