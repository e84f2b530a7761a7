/*
 * Error callback held by a HangoutCommentActivity: it passes the Volley failure to
 * MyUtils.showVolleyError, tagged "HangoutCommentActivity", with the activity as context, and
 * dismisses no progress dialog.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentActivityErrorListener implements Response.ErrorListener {
    public final HangoutCommentActivity activity;

    public CommentActivityErrorListener(HangoutCommentActivity hangoutCommentActivity) {
        this.activity = hangoutCommentActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "HangoutCommentActivity", this.activity);
    }
}
