/*
 * Success callback for editing a sub-comment, mirroring CommentEditListener on
 * HangoutSubCommentAdapter. It closes the progress dialog; only when the JSON reply has "return"
 * true does it show the server message, store the new text on the comment at the held position,
 * refresh the adapter and close the edit dialog.
 */
package app.hangout.comment;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Hangout.HangoutSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubCommentEditListener implements Response.Listener<String> {
    public final AlertDialog dialog;
    public final HangoutSubCommentAdapter adapter;
    public final String text;
    public final int position;

    public SubCommentEditListener(HangoutSubCommentAdapter hangoutSubCommentAdapter, int i, String text, AlertDialog alertDialog) {
        this.adapter = hangoutSubCommentAdapter;
        this.position = i;
        this.text = text;
        this.dialog = alertDialog;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.adapter.comments.get(this.position).setComment(this.text);
                this.adapter.notifyDataSetChanged();
                // Because the dismiss comes last, the edit dialog stays open if "return" is false
                // or parsing throws.
                this.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
