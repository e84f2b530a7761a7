package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * A failed reply of the trip comments list: reported with the adapter's context under the
 * "CommentAdapter" tag; the reply box stays open with its text.
 */
public final class SubCommentErrorListener3 implements Response.ErrorListener {
    public final CommentAdapter adapter;

    public SubCommentErrorListener3(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentAdapter", adapter.context);
    }
}
