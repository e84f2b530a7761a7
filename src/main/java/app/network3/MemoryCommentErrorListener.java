/*
 * Error callback for the comment delete request. It first closes the progress dialog that
 * CommentDeleteClickListener opened, then reports the failure through MyUtils.showVolleyError with
 * the tag "CommentAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryCommentErrorListener implements Response.ErrorListener {
    public final MemoryCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "CommentAdapter", this.adapter.context);
    }

    public MemoryCommentErrorListener(MemoryCommentAdapter memoryCommentAdapter) {
        this.adapter = memoryCommentAdapter;
    }
}
