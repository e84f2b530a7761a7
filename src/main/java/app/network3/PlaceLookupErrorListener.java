/*
 * Volley error listener bound to a UserOfferAndCheckInAdapter; it reports the failure with
 * "FriendFeedAdapter" and the adapter's context, then dismisses the progress dialog through
 * MyUtils, as PlaceLookupResponseListener does on success.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlaceLookupErrorListener implements Response.ErrorListener {

    public final UserOfferAndCheckInAdapter adapter;

    public PlaceLookupErrorListener(UserOfferAndCheckInAdapter userOfferAndCheckInAdapter) {
        this.adapter = userOfferAndCheckInAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
        MyUtils.dismisProgressDialog();
    }
}
