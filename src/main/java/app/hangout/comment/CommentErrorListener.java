/*
 * Handles a failed Volley request from the comment screen by passing the error, a tag naming that
 * screen and the activity to a shared error helper.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener implements Response.ErrorListener{

    public final HangoutCommentActivity activity;

    public CommentErrorListener(HangoutCommentActivity hangoutCommentActivity) {
        this.activity = hangoutCommentActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"HangoutCommentActivity",activity);
    }
}
