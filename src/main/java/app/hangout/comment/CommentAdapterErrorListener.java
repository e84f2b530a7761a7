/*
 * Error callback paired with CommentLikeRequest: it only reports the failure through
 * MyUtils.showVolleyError, tagged "CommentAdapter" with the adapter's context, and dismisses no
 * progress dialog, like the like listener, which also dismisses none.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentAdapterErrorListener implements Response.ErrorListener {
    public final HangoutCommentAdapter adapter;

    public CommentAdapterErrorListener(HangoutCommentAdapter hangoutCommentAdapter) {
        this.adapter = hangoutCommentAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
