/*
 * A Volley error callback for the adapter's comment requests. It closes the progress dialog and
 * reports the error with the tag "CommentAdapter" and the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TalraRenErrorListener3 implements Response.ErrorListener {
    public final TalraRenAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Closing the dialog first keeps it from staying on screen after a failure.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }

    public TalraRenErrorListener3(TalraRenAdapter talraRenAdapter) {
        this.adapter = talraRenAdapter;
    }
}
