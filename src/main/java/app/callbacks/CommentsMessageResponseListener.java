/*
 * Handles the reply to a posted comment reply. On a true "return" it closes the reply dialog,
 * empties the comment and sub-comment lists, shows the refresh spinner, reloads comments and then
 * toasts the server "message". A false "return" changes nothing.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentsMessageResponseListener implements Response.Listener {
    public final CommentsActivityMessage activity;

    @Override
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public CommentsMessageResponseListener(CommentsActivityMessage activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                this.activity.replyDialog.dismiss();
                this.activity.comments.clear();
                this.activity.subComments.clear();
                this.activity.refreshLayout.setRefreshing(true);
                this.activity.loadPreviousComment();
                // If "message" is missing, getString throws here after the reload has already
                // started, so only the toast is lost and the error is printed.
                Toast.makeText(this.activity, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
