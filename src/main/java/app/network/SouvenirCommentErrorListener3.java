/*
 * On a Volley failure for a souvenir comment call, this closes the progress dialog first, then
 * shows the error through MyUtils.showVolleyError with the tag "CommentAdapter" and the
 * SouvenirCommentAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SouvenirCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SouvenirCommentErrorListener3 implements Response.ErrorListener {

    public SouvenirCommentErrorListener3(SouvenirCommentAdapter adapter) {
        this.adapter = adapter;
    }

    public final SouvenirCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "CommentAdapter", adapter.context);
    }
}
