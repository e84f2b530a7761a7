/*
 * After a reply is posted, a true "return" closes the reply dialog, empties both comment lists,
 * shows the refresh spinner and reloads comments, then toasts the server's "message".
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCommentPostListener implements Response.Listener {
    public final TripFeedCommentActivity activity;

    public TripCommentPostListener(TripFeedCommentActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object result) {
        String response = (String) result;

        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                activity.replyDialog.dismiss();
                // Both lists are emptied before loadPreviousComment runs, so whatever it adds is
                // not mixed with the comments shown before the post.
                activity.comments.clear();
                activity.subComments.clear();
                activity.refreshLayout.setRefreshing(true);
                activity.loadPreviousComment();
                // A missing "message" throws JSONException here, after the reload has already
                // started; the catch only prints it.
                Toast.makeText(activity, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
