/*
 * Handles the server's reply to a comment like by undoing the like shown at one adapter position
 * when the server reports failure. It parses the reply as JSON and reads the boolean "return".
 * Only on false does it toast the server's "message", mark the comment unliked, switch the icon to
 * the empty bulb drawable and refresh the adapter. A true reply changes nothing, so whatever the
 * adapter already shows stays as it is.
 */
package app.network;

import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentLikeListener2 implements Response.Listener {

    public CommentLikeListener2(CommentAdapter adapter, int position, ImageView likeIcon) {
        this.adapter = adapter;
        this.position = position;
        this.likeIcon = likeIcon;
    }

    public final CommentAdapter adapter;
    /**
     * Index into adapter.comments, taken when the listener is created and used as is when the
     * reply arrives.
     */
    public final int position;
    public final ImageView likeIcon;

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;
        // A reply that is not JSON, or that lacks a boolean-compatible "return", goes to the
        // catch. The catch only logs it, so the icon and list stay as they were.
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            boolean isSuccess = jsonObject.getBoolean("return");
            if (!isSuccess) {
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                adapter.comments.get(position).setLiked(false);
                likeIcon.setBackgroundResource(R.drawable.ic_idea_bulb_empty);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
