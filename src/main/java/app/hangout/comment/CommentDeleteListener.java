/*
 * Success callback for a comment delete: it closes the progress dialog and parses the JSON reply.
 * When "return" is true, it closes the adapter's options dialog, shows the server message, drops
 * the comment at the stored position and refreshes the list.
 */
package app.hangout.comment;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Hangout.HangoutCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentDeleteListener implements Response.Listener<String> {
    public final HangoutCommentAdapter adapter;
    public final int position;

    public CommentDeleteListener(HangoutCommentAdapter hangoutCommentAdapter, int i) {
        this.adapter = hangoutCommentAdapter;
        this.position = i;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        // A false "return", or a reply that is not valid JSON, leaves the list and the options
        // dialog as they are; the JSON failure is only printed.
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                this.adapter.moreOptionsDialog.dismiss();
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();

                this.adapter.comments.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
