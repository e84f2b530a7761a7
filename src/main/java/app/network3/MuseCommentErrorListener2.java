/*
 * Volley error callback for the muse feed comment adapter that passes each failure to
 * MyUtils.showVolleyError with the tag "CommentAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseCommentErrorListener2 implements Response.ErrorListener {
    public final MuseFeedCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The context comes from the adapter when the error is delivered.
        MyUtils.showVolleyError(volleyError, "CommentAdapter", adapter.context);

    }

    public MuseCommentErrorListener2(MuseFeedCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
