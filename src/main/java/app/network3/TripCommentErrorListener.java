/*
 * Volley error callback for the trip feed comment adapter that passes each failure to
 * MyUtils.showVolleyError with the tag "CommentAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripCommentErrorListener implements com.android.volley.Response.ErrorListener {
    public final TripFeedCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The adapter's context is looked up when the error is delivered.
        MyUtils.showVolleyError(volleyError, "CommentAdapter", adapter.context);

    }

    public TripCommentErrorListener(TripFeedCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
