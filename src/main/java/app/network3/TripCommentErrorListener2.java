/*
 * Handles Volley errors for trip comment requests. It first closes the shared progress dialog,
 * then shows the failure using the adapter's context. The spinner is therefore dismissed before
 * the error appears.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripCommentErrorListener2 implements Response.ErrorListener {
    public final TripFeedCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "CommentAdapter", adapter.context);
    }

    public TripCommentErrorListener2(TripFeedCommentAdapter tripFeedCommentAdapter) {
        this.adapter =tripFeedCommentAdapter;
    }
}
