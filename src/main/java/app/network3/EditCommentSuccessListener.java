/*
 * Applies a confirmed comment edit to MuseFeedCommentAdapter. When the response's "return" flag is
 * true, it shows the server message, writes the new text into the comment at the captured
 * position, refreshes the list and closes the edit dialog. A false flag leaves both the list and
 * the dialog unchanged.
 */
package app.network3;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class EditCommentSuccessListener implements Response.Listener {
    public final MuseFeedCommentAdapter adapter;
    public final int position;
    public final String comment;
    public final AlertDialog dialog;

    public EditCommentSuccessListener(MuseFeedCommentAdapter adapter, int position, String comment, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        // The dialog is dismissed before parsing, so the progress dialog closes on every response,
        // including false or malformed ones.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jobj = new JSONObject(res);
            boolean status = jobj.getBoolean("return");
            if (status) {
                Toast.makeText(adapter.context, jobj.getString("message"),
                        Toast.LENGTH_SHORT).show();
                // The list is updated locally with the text this listener was given; nothing is
                // reloaded from the server.
                adapter.comments.get(position).setComment(comment);
                adapter.notifyDataSetChanged();
                // The edit dialog closes only on success, so on a false flag the user still sees
                // the text they entered.
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
