/*
 * Success callback for the like toggle: it reads "status" from the JSON reply and marks the
 * comment at the stored position as liked only when status is exactly "like", and unliked for any
 * other value. It then shows the server message and refreshes the adapter.
 */
package app.hangout.comment;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Hangout.HangoutCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentLikeListener implements Response.Listener<String> {

    public final HangoutCommentAdapter adapter;

    public final int position;

    public CommentLikeListener(HangoutCommentAdapter hangoutCommentAdapter, int i) {
        this.adapter = hangoutCommentAdapter;
        this.position = i;
    }

    @Override
    public final void onResponse(String response) {
        // No progress dialog is closed here, unlike the delete and edit listeners.
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getString("status").equals("like")) {
                this.adapter.comments.get(this.position).setCommentLike(true);
            } else {
                this.adapter.comments.get(this.position).setCommentLike(false);
            }
            // If "message" is missing, this throws after the flag was already changed, so the row
            // updates only on a later refresh.
            Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            this.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
