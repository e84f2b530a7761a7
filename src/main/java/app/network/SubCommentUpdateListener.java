/*
 * Volley success handler for editing a sub-comment. When the server returns true, it toasts the
 * message, writes the new text into the comment at the captured position, refreshes
 * SubCommentAdapter and closes the edit dialog.
 */
package app.network;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubCommentUpdateListener implements Response.Listener {

    public final SubCommentAdapter adapter;

    public final int position;

    public final String comment;

    public final AlertDialog dialog;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject responseObject = new JSONObject(json);
            // On false nothing changes and the dialog stays open. Only JSONException is caught, so
            // an IndexOutOfBoundsException from a position outside comments is not handled here.
            if (responseObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, responseObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.adapter.comments.get(this.position).setComment(this.comment);
                this.adapter.notifyDataSetChanged();
                this.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SubCommentUpdateListener(SubCommentAdapter subCommentAdapter, int position, String comment, AlertDialog alertDialog) {
        this.adapter = subCommentAdapter;
        this.position = position;
        this.comment = comment;
        this.dialog = alertDialog;
    }
}
