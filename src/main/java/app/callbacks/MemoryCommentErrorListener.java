/*
 * Receives failures such as those of the sub-comment POST and forwards them to
 * MyUtils.showVolleyError with the tag "CommentsActivityMemory" and the CommentsActivityMessage
 * instance; no other state changes.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryCommentErrorListener implements Response.ErrorListener {
    public final CommentsActivityMessage activity;

    public MemoryCommentErrorListener(CommentsActivityMessage commentsActivityMessage) {
        this.activity = commentsActivityMessage;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentsActivityMemory", this.activity);
    }
}
