/*
 * Volley error callback for ExperienceCommentAdapter requests. Each failure is shown through
 * MyUtils.showVolleyError under the tag "CommentAdapter", using the adapter's context. It does not
 * dismiss any progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceCommentErrorListener3 implements Response.ErrorListener {
    public final ExperienceCommentAdapter adapter;

    public ExperienceCommentErrorListener3(ExperienceCommentAdapter experienceCommentAdapter) {
        this.adapter = experienceCommentAdapter;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
