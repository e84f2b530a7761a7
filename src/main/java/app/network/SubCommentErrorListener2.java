/*
 * A Volley error callback for the sub-comment adapter. It closes the progress dialog and reports
 * the error through the shared helper, tagged "SubCommentAdapter".
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SubCommentErrorListener2 implements Response.ErrorListener {
    public final SubCommentAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissed first, so a failed request never leaves the dialog showing.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "SubCommentAdapter", this.adapter.context);
    }

    public SubCommentErrorListener2(SubCommentAdapter subCommentAdapter) {
        this.adapter = subCommentAdapter;
    }
}
