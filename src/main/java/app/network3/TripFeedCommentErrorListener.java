/*
 * Volley error callback for TripFeedCommentAdapter requests. Each failure is reported through
 * MyUtils.showVolleyError under the tag "CommentAdapter", with the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripFeedCommentErrorListener implements Response.ErrorListener {
    public final TripFeedCommentAdapter adapter;

    public TripFeedCommentErrorListener(TripFeedCommentAdapter tripFeedCommentAdapter) {
        this.adapter = tripFeedCommentAdapter;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
