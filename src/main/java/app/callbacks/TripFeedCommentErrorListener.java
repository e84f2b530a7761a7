/*
 * Reports any Volley error from a trip-feed comment request through MyUtils.showVolleyError under
 * the "TripFeedCommentActivity" tag; no progress dialog is closed here.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripFeedCommentErrorListener implements Response.ErrorListener {
    public final TripFeedCommentActivity activity;

    public TripFeedCommentErrorListener(TripFeedCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TripFeedCommentActivity", activity);
    }
}
