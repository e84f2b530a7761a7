/*
 * Success callback for liking a comment: when the reply's "return" is true it shows the server
 * message, marks the comment at the captured position as liked, switches the icon to the filled
 * bulb and refreshes the list.
 */
package app.network;

import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentLikeListener implements Response.Listener<String> {
    public final CommentAdapter adapter;
    public final ImageView likeIcon;
    /**
     * Index into adapter.comments taken when the request was made; if that list changes before the
     * reply arrives, it may refer to another comment.
     */
    public final int position;

    public CommentLikeListener(CommentAdapter adapter, int position, ImageView likeIcon) {
        this.adapter = adapter;
        this.position = position;
        this.likeIcon = likeIcon;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.adapter.comments.get(this.position).setLiked(true);
                this.likeIcon.setBackgroundResource(R.drawable.ic_idea_bulb_full);
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
