/*
 * Volley error callback for comment requests that hands each failure to MyUtils.showVolleyError
 * under the tag "CommentAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceCommentErrorListener implements Response.ErrorListener {
    public final ExperienceCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The context is read from the adapter when the error arrives, not copied at construction,
        // so it is whatever the adapter holds at that moment.
        MyUtils.showVolleyError(volleyError, "CommentAdapter", adapter.context);

    }

    public ExperienceCommentErrorListener(ExperienceCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
