package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Dismisses the progress dialog first, so it closes before the error is reported, using the
 * adapter's context.
 */
public final class CommentErrorListener4 implements Response.ErrorListener {

    public final CommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }

    public CommentErrorListener4(CommentAdapter commentAdapter) {
        this.adapter = commentAdapter;
    }
}
