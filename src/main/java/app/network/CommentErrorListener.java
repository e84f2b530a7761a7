/*
 * Error callback for comment requests that hands the Volley error, the tag "CommentAdapter" and
 * the adapter's context to MyUtils.showVolleyError.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener implements Response.ErrorListener {
    public final CommentAdapter adapter;

    public CommentErrorListener(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentAdapter", this.adapter.context);
    }

}
