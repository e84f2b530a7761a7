/*
 * Handles the response to a memory comment like, bound to one comment adapter and one row index.
 * It parses the JSON body. Whether return is true or false, it clears the row's liked state, shows
 * the server message in a toast, lowers the stored like count by one and refreshes the list.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryCommentLikeResponseListener implements Response.Listener<String> {
    public final MemoryCommentAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                adapter.comments.get(position).setCommentLike(false);
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The count is held as a string, so "3" parses to 3 and is stored back as "2". A
                // non-numeric count throws NumberFormatException, which the JSONException catch
                // does not handle.
                adapter.comments.get(position).setIsLikeCount("" + (Integer.parseInt(adapter.comments.get(position).getIsLikeCount()) - 1));
                adapter.notifyDataSetChanged();
            } else {
                adapter.comments.get(position).setCommentLike(false);
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                adapter.comments.get(position).setIsLikeCount("" + (Integer.parseInt(adapter.comments.get(position).getIsLikeCount()) - 1));
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MemoryCommentLikeResponseListener(MemoryCommentAdapter memoryCommentAdapter, int i) {
        this.adapter = memoryCommentAdapter;
        this.position = i;
    }
}
