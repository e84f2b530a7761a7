/*
 * Passes a failed Volley request from MuseFeedCommentActivity to MyUtils.showVolleyError with the
 * tag "TripFeedCommentActivity" and the activity; no other state changes.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripFeedCommentErrorListener2 implements Response.ErrorListener {
    public final MuseFeedCommentActivity activity;

    public TripFeedCommentErrorListener2(MuseFeedCommentActivity museFeedCommentActivity) {
        this.activity = museFeedCommentActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripFeedCommentActivity", this.activity);
    }
}
