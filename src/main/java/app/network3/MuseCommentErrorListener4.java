/*
 * Volley error listener bound to a MuseFeedCommentAdapter; it only reports the failure through
 * MyUtils.showVolleyError with the string "CommentAdapter" and the adapter's context, leaving the
 * alertDialog as it is.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseCommentErrorListener4 implements Response.ErrorListener {

    public final MuseFeedCommentAdapter adapter;

    public MuseCommentErrorListener4(MuseFeedCommentAdapter museFeedCommentAdapter) {
        this.adapter = museFeedCommentAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
