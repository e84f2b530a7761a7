/*
 * Handles the server's reply to a posted sub-comment. The body is parsed as JSON and the edit
 * dialog closed; if the "return" flag is true, the server's message is shown and a broadcast is
 * sent.
 */
package app.hangout.comment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentPostListener implements Response.Listener{
    
    public final HangoutCommentActivity activity;

    public CommentPostListener(HangoutCommentActivity hangoutCommentActivity) {
        this.activity = hangoutCommentActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject object = new JSONObject(responseStr);
            // The dialog is dismissed whenever the body parses, before the flag is checked, so a
            // false flag also closes it.
            activity.editDialog.dismiss();
            if (object.getBoolean("return")) {

                Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                // The "hangout_comment" broadcast has the activity's receiver reload the list.
                Intent intent = new Intent("hangout_comment");
                activity.sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
