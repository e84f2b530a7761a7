/*
 * Volley error listener for the experience comment delete: it first dismisses the progress dialog
 * shown when the delete was queued, then reports the error with the string "CommentAdapter" and
 * the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceCommentErrorListener2 implements Response.ErrorListener {

    public final ExperienceCommentAdapter adapter;

    public ExperienceCommentErrorListener2(ExperienceCommentAdapter experienceCommentAdapter) {
        this.adapter = experienceCommentAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
