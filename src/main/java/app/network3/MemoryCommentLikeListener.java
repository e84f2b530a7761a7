/*
 * Volley success callback for liking a comment in the memory comment adapter. When "return" is
 * true it marks the comment at the stored position as liked, toasts the server's "message", raises
 * the like count and refreshes the list. A false flag changes nothing.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryCommentLikeListener implements Response.Listener {

    private final MemoryCommentAdapter adapter;

    private final int position;

    public MemoryCommentLikeListener(MemoryCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return")) {
                this.adapter.comments.get(this.position).setCommentLike(true);
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The count is stored as text: "3" parses to 3 and is written back as "4". A
                // non-numeric value throws NumberFormatException, which falls outside the
                // JSONException catch.
                this.adapter.comments.get(this.position).setIsLikeCount(String.valueOf(Integer.parseInt(this.adapter.comments.get(this.position).getIsLikeCount()) + 1));
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
