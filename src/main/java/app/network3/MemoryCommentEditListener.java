/*
 * Success callback for a memory comment edit. When the JSON "return" flag is true, it shows the
 * server's "message", writes the edited text into the comment at the stored position, refreshes
 * MemoryCommentAdapter and closes the edit dialog.
 */
package app.network3;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryCommentEditListener implements Response.Listener {
    public final MemoryCommentAdapter adapter;
    public final AlertDialog dialog;
    public final int position;
    public final String text;

    public MemoryCommentEditListener(MemoryCommentAdapter memoryCommentAdapter, int i, String text, AlertDialog alertDialog) {
        this.adapter = memoryCommentAdapter;
        this.position = i;
        this.text = text;
        this.dialog = alertDialog;
    }

    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Runs before parsing, so the progress dialog closes even when the reply is malformed or
        // reports failure.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            // On a false flag nothing else changes, and the edit dialog stays open.
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.adapter.comments.get(this.position).setComment(this.text);
                this.adapter.notifyDataSetChanged();
                this.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
