/*
 * Volley success callback for a comment unlike on the experience comment adapter. It parses the
 * reply, clears the liked flag of the comment at the stored position, shows the server's "message"
 * as a toast, lowers the like count by one and refreshes the list. Both values of the "return"
 * flag lead to these same steps.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentUnlikeListener implements Response.Listener {

    private final ExperienceCommentAdapter adapter;

    private final int position;

    public CommentUnlikeListener(ExperienceCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return")) {
                this.adapter.comments.get(this.position).setCommentLike(false);
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The count is kept as text, so "5" is parsed to 5 and stored back as "4". A
                // non-numeric count throws NumberFormatException, which the JSONException handler
                // does not catch.
                this.adapter.comments.get(this.position).setIsLikeCount(String.valueOf(Integer.parseInt(this.adapter.comments.get(this.position).getIsLikeCount()) - 1));
                this.adapter.notifyDataSetChanged();
            } else {
                this.adapter.comments.get(this.position).setCommentLike(false);
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.adapter.comments.get(this.position).setIsLikeCount(String.valueOf(Integer.parseInt(this.adapter.comments.get(this.position).getIsLikeCount()) - 1));
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
