/*
 * Handles a failed comment request for TripFeedCommentAdapter. It closes the shared progress
 * dialog first, then reports the error against the adapter's context under the "CommentAdapter"
 * tag.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener4 implements Response.ErrorListener {
    public final TripFeedCommentAdapter adapter;

    public CommentErrorListener4(TripFeedCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "CommentAdapter", adapter.context);
    }
}
