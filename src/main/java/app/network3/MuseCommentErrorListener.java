/*
 * Error callback for TripCommentLikeRequest2. Unlike MemoryCommentErrorListener, it closes no
 * progress dialog; it only reports the error through MyUtils.showVolleyError with the tag
 * "CommentAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseCommentErrorListener implements Response.ErrorListener {
    public final MuseFeedCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentAdapter", this.adapter.context);
    }

    public MuseCommentErrorListener(MuseFeedCommentAdapter museFeedCommentAdapter) {
        this.adapter = museFeedCommentAdapter;
    }
}
