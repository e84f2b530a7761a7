/*
 * On a failed request, hides the progress dialog and hands the Volley error, the "CommentAdapter"
 * tag and the adapter's context to the shared error display.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener3 implements Response.ErrorListener {
    public final CommentAdapter adapter;

    public CommentErrorListener3(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "CommentAdapter", adapter.context);
    }
}
