/*
 * Applies a successful sub-comment edit locally. It closes the progress dialog, and when "return"
 * is true it shows the server message, writes the new text into the row at position, refreshes the
 * adapter and dismisses the edit dialog.
 */
package app.network3;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.TripFeedSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubCommentEditResponseListener implements Response.Listener<String> {
    public final TripFeedSubCommentAdapter adapter;
    public final int position;
    public final String comment;
    public final AlertDialog dialog;

    @Override
    public final void onResponse(String response) {
        // Closed before parsing, so the spinner goes away on success, on a false flag and on bad
        // JSON alike.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();
                this.adapter.comments.get(this.position).setComment(this.comment);
                this.adapter.notifyDataSetChanged();
                // On a false "return" or a JSON error, this is skipped and the edit dialog stays
                // open.
                this.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SubCommentEditResponseListener(TripFeedSubCommentAdapter tripFeedSubCommentAdapter, int i, String comment, AlertDialog alertDialog) {
        this.adapter = tripFeedSubCommentAdapter;
        this.position = i;
        this.comment = comment;
        this.dialog = alertDialog;
    }
}
