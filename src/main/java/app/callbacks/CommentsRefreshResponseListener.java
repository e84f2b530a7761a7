/*
 * Handles the reply-post response on the memory comments screen. On success it closes the reply
 * dialog, clears both comment lists, shows the refresh spinner, reloads the comments from the
 * start, and then toasts the server's message.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentsRefreshResponseListener implements Response.Listener<String> {

    public final CommentsActivityMemory memory;

    public CommentsRefreshResponseListener(CommentsActivityMemory memory) {
        this.memory = memory;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("return");
            if (success) {
                memory.replyDialog.dismiss();
                // Both lists are cleared before the reload, so reloaded entries do not appear
                // twice next to the ones already shown.
                memory.comments.clear();
                memory.subComments.clear();
                memory.swipeRefreshLayout.setRefreshing(true);
                memory.loadPreviousComment();
                Toast.makeText(memory, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
