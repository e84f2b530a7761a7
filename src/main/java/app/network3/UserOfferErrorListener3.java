/*
 * Handles Volley errors for the user offer and check-in adapter. It shows the failure with a fixed
 * tag and the adapter's context, then closes the shared progress dialog, in that order.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UserOfferErrorListener3 implements Response.ErrorListener {
    public final UserOfferAndCheckInAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
        MyUtils.dismisProgressDialog();
    }

    public UserOfferErrorListener3(UserOfferAndCheckInAdapter userOfferAndCheckInAdapter) {
        this.adapter = userOfferAndCheckInAdapter;
    }
}
