/*
 * Volley success callback for editing a trip comment. It closes the progress dialog, and when
 * "return" is true it toasts the message, writes the new text into the comment at position,
 * refreshes the adapter and closes the edit dialog.
 */
package app.network3;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCommentEditListener implements Response.Listener {
    public final TripFeedCommentAdapter adapter;
    public final int position;
    public final String comment;
    public final AlertDialog dialog;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Closed before parsing, so the progress dialog goes away whatever the reply holds.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On a false or missing flag, the comment list is left as it was and the edit dialog
            // stays open.
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                adapter.comments.get(position).setComment(comment);
                adapter.notifyDataSetChanged();

                dialog.dismiss();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public TripCommentEditListener(TripFeedCommentAdapter adapter, int position, String comment, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
        this.dialog = dialog;
    }
}
