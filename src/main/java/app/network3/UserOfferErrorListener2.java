/*
 * Volley error callback for user offer requests, including the offer DELETE, that passes each
 * failure to MyUtils.showVolleyError with the tag "FriendFeedAdapter".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UserOfferErrorListener2 implements Response.ErrorListener {
    public final UserOfferAndCheckInAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // adapter.context is read at delivery time, not held by this listener.
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", adapter.context);

    }

    public UserOfferErrorListener2(UserOfferAndCheckInAdapter adapter) {
        this.adapter = adapter;
    }
}
