/*
 * Volley error callback used by ExperienceCommentUnlikeRequest. It passes the error to
 * MyUtils.showVolleyError with the "CommentAdapter" tag and the experience comment adapter's
 * context, and it closes no dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener2 implements Response.ErrorListener {

    private final ExperienceCommentAdapter adapter;

    public CommentErrorListener2(ExperienceCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
