package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.TripFeedSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * {@link Response.ErrorListener} for sub-comment requests — dismisses the shared progress
 * dialog and shows the standard Volley error toast via {@code MyUtils.showVolleyError}.
 */
public final class SubCommentErrorListener2 implements Response.ErrorListener {

    private final TripFeedSubCommentAdapter adapter;

    public SubCommentErrorListener2(TripFeedSubCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed first, so it closes whatever kind of error occurred.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "SubCommentAdapter", this.adapter.context);
    }

}
