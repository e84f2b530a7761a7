/*
 * Volley error callback for friend offer requests that closes the shared progress dialog and then
 * reports the failure through MyUtils.showVolleyError.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendOfferErrorListener3 implements Response.ErrorListener {
    public final FriendOfferAndCheckInAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Closing the progress dialog first means a failed request does not leave it showing
        // behind the error report.
        MyUtils.dismisProgressDialog();

        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", adapter.context);

    }

    public FriendOfferErrorListener3(FriendOfferAndCheckInAdapter adapter) {
        this.adapter = adapter;
    }
}
