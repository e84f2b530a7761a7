/*
 * Error callback for SubCommentEditRequest: it dismisses the MyUtils progress dialog so a failed
 * edit does not leave it showing, then reports the error through MyUtils.showVolleyError tagged
 * "SubCommentAdapter" with the sub-comment adapter's context.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SubCommentEditErrorListener implements Response.ErrorListener {
    public final HangoutSubCommentAdapter adapter;

    public SubCommentEditErrorListener(HangoutSubCommentAdapter hangoutSubCommentAdapter) {
        this.adapter = hangoutSubCommentAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "SubCommentAdapter", this.adapter.context);
    }
}
