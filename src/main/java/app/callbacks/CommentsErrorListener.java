/*
 * Passes a failed Volley request from the comments screen to MyUtils.showVolleyError with the tag
 * "CommentsActivity" and the activity; nothing else is done.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsErrorListener implements Response.ErrorListener {
    public final CommentsActivity activity;

    public CommentsErrorListener(CommentsActivity commentsActivity) {
        this.activity = commentsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentsActivity", this.activity);
    }
}
