/*
 * A Volley error callback tied to the hangout adapter. It dismisses the progress dialog, then
 * gives the error, the tag "FavouriteTripAdapter" and the adapter's context to the shared error
 * helper.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HangoutUnknownAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener3 implements Response.ErrorListener {
    public final HangoutUnknownAdapter adapter;

    public HangoutErrorListener3(HangoutUnknownAdapter hangoutUnknownAdapter) {
        this.adapter = hangoutUnknownAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissed before the error is reported, so the progress dialog does not stay open when
        // the request fails.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "FavouriteTripAdapter", this.adapter.context);
    }
}
