/*
 * Handles the server reply to a comment edit. On a true "return" flag it shows the server message
 * as a toast, writes the new text into the adapter's comment at the position captured at creation,
 * refreshes the list and closes the edit dialog.
 */
package app.network;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the edited comment locally and closes the dialog once the server confirms it.
 */
public final class CommentEditResponseListener implements Response.Listener<String> {
    public final CommentAdapter adapter;
    public final int position;
    public final String comment;
    public final AlertDialog dialog;

    public CommentEditResponseListener(CommentAdapter adapter, int position, String comment, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String s) {
        // Hidden before parsing, so the progress dialog closes on success, on a false flag and on
        // an unparsable body alike.
        MyUtils.dismisProgressDialog();
        try {

            JSONObject jsonObject = new JSONObject(s);
            Boolean aBoolean = jsonObject.getBoolean("return");
            if (aBoolean) {
                // The toast comes first, so a missing "message" throws a JSONException here, which
                // skips the local update and leaves the dialog open.
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                adapter.comments.get(position).setComment(comment);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
