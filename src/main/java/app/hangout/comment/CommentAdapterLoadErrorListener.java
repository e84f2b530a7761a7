/*
 * Error callback paired with CommentDeleteRequest: like the delete success path, it first
 * dismisses the MyUtils progress dialog, then reports the error through MyUtils.showVolleyError
 * tagged "CommentAdapter" with the adapter's context. The comment list is left unchanged.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentAdapterLoadErrorListener implements Response.ErrorListener {
    public final HangoutCommentAdapter adapter;

    public CommentAdapterLoadErrorListener(HangoutCommentAdapter hangoutCommentAdapter) {
        this.adapter = hangoutCommentAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
