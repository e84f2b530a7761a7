/*
 * Applies a confirmed comment edit to the souvenir comment list. On a JSON reply whose "return" is
 * true, it shows the server message, writes the new text into the comment at the captured
 * position, refreshes the adapter and closes the edit dialog.
 */
package app.network;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SouvenirCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentUpdateResponseListener implements Response.Listener {
    public final SouvenirCommentAdapter adapter;
    public final int position;
    public final String comment;
    public final AlertDialog dialog;

    public CommentUpdateResponseListener(SouvenirCommentAdapter adapter,
                                         int position,
                                         String comment,
                                         AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        // This runs before parsing, so the progress dialog closes whether the reply succeeds,
        // reports false or is not valid JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response1);
            final boolean aReturn = jsonObject.getBoolean("return");
            // When "return" is false nothing is changed and the edit dialog stays open.
            if (aReturn) {
                final String message = jsonObject.getString("message");
                Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
                // The local list is patched with the text that was sent instead of being reloaded,
                // and it is trusted only because the reply reported success.
                adapter.comments.get(position).setComment(comment);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
