/*
 * Volley error handler for TalraRenAdapter requests such as PostVisaSubCommentRequest; it reports
 * the failure under the tag "CommentAdapter" in that adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TalraRenErrorListener2 implements Response.ErrorListener {

    public final TalraRenAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }

    public TalraRenErrorListener2(TalraRenAdapter talraRenAdapter) {
        this.adapter = talraRenAdapter;
    }
}
