/*
 * Reports a failed request made for UserOfferAndCheckInAdapter through the shared Volley error
 * helper, then closes the progress dialog. This is the reverse of the comment listeners, which
 * dismiss the dialog first.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class OfferCheckInErrorListener implements Response.ErrorListener {
    public final UserOfferAndCheckInAdapter adapter;

    public OfferCheckInErrorListener(UserOfferAndCheckInAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
        MyUtils.dismisProgressDialog();
    }
}
