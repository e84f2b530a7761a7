/*
 * Volley error callback that passes every failed request's error to MyUtils.showVolleyError, with
 * the tag "CommentAdapter" and the context held by the MemoryCommentAdapter it was built with.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentAdapterErrorListener implements Response.ErrorListener {
    public final MemoryCommentAdapter adapter;

    public CommentAdapterErrorListener(MemoryCommentAdapter memoryCommentAdapter) {
        this.adapter = memoryCommentAdapter;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
