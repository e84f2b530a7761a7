/*
 * Volley error callback for the friend offer and check-in adapter. It shows the error through
 * MyUtils.showVolleyError with the "FriendFeedAdapter" tag and then closes the progress dialog,
 * the reverse of the order in ExploreErrorListener2.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendOfferErrorListener implements Response.ErrorListener {

    private final FriendOfferAndCheckInAdapter adapter;

    public FriendOfferErrorListener(FriendOfferAndCheckInAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", adapter.context);
        MyUtils.dismisProgressDialog();
    }
}
