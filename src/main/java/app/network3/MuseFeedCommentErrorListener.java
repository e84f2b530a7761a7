/*
 * Volley error callback for MuseFeedCommentAdapter requests. It first closes the progress dialog
 * opened before the request, then reports the error via MyUtils.showVolleyError under the tag
 * "CommentAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseFeedCommentErrorListener implements Response.ErrorListener {
    public final MuseFeedCommentAdapter adapter;

    public MuseFeedCommentErrorListener(MuseFeedCommentAdapter museFeedCommentAdapter) {
        this.adapter = museFeedCommentAdapter;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
