/*
 * Volley error handler for a HangoutFriendUnknownAdapter request: it closes the progress dialog,
 * then reports the error under the tag "FavouriteTripAdapter" in that adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HangoutFriendUnknownAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavouriteTripErrorListener3 implements Response.ErrorListener {

    public final HangoutFriendUnknownAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Called first so the dialog is gone before the error is shown.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "FavouriteTripAdapter", this.adapter.context);
    }

    public FavouriteTripErrorListener3(HangoutFriendUnknownAdapter hangoutFriendUnknownAdapter) {
        this.adapter = hangoutFriendUnknownAdapter;
    }
}
