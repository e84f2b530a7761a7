/*
 * Volley error listener for TripFeedCommentActivity. Each failure goes to MyUtils.showVolleyError
 * with the tag "TripFeedCommentActivity" and the activity as context, and nothing else is changed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripFeedCommentErrorListener3 implements Response.ErrorListener {
    public final TripFeedCommentActivity activity;

    public TripFeedCommentErrorListener3(TripFeedCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TripFeedCommentActivity", this.activity);
    }
}
