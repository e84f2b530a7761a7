/*
 * Error callback for requests made through HangoutSubCommentAdapter, and the error type
 * AuthGetRequest takes. It dismisses the MyUtils progress dialog, then reports the error through
 * MyUtils.showVolleyError tagged "SubCommentAdapter" with the adapter's context.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SubCommentLoadErrorListener implements Response.ErrorListener {
    public final HangoutSubCommentAdapter adapter;

    public SubCommentLoadErrorListener(HangoutSubCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "SubCommentAdapter", this.adapter.context);
    }
}
