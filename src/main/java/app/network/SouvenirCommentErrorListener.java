/*
 * On a failed comment request it closes the MyUtils progress dialog first, then reports the Volley
 * error under the tag "CommentAdapter" with the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SouvenirCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SouvenirCommentErrorListener implements Response.ErrorListener {
    public final SouvenirCommentAdapter adapter;

    public SouvenirCommentErrorListener(SouvenirCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "CommentAdapter", adapter.context);
    }
}
