/*
 * On a failed request, hides the progress dialog and hands the Volley error, the
 * "SubCommentAdapter" tag and the adapter's context to the shared error display.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SubCommentErrorListener implements Response.ErrorListener {
    public final SubCommentAdapter adapter;

    public SubCommentErrorListener(SubCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "SubCommentAdapter", adapter.context);
    }

}
