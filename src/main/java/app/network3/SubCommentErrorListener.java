/*
 * Error callback for TokenGetRequest. It closes the progress dialog, then reports the failure
 * through MyUtils.showVolleyError with the tag "SubCommentAdapter" and the
 * TripFeedSubCommentAdapter context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.TripFeedSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SubCommentErrorListener implements Response.ErrorListener {
    public final TripFeedSubCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "SubCommentAdapter", this.adapter.context);
    }

    public SubCommentErrorListener(TripFeedSubCommentAdapter tripFeedSubCommentAdapter) {
        this.adapter = tripFeedSubCommentAdapter;
    }
}
