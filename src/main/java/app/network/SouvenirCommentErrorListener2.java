/*
 * Error callback for the souvenir-comment adapter: passes the Volley error, a "CommentAdapter" tag
 * and the adapter's context to MyUtils.showVolleyError, and closes no progress dialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SouvenirCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SouvenirCommentErrorListener2 implements Response.ErrorListener {
    public final SouvenirCommentAdapter adapter;

    public SouvenirCommentErrorListener2(SouvenirCommentAdapter souvenirCommentAdapter) {
        adapter = souvenirCommentAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentAdapter", adapter.context);
    }
}
