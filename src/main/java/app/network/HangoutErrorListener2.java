/*
 * On a failed request, hides the progress dialog and hands the Volley error, the
 * "FavouriteTripAdapter" tag and the adapter's context to the shared error display.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HangoutAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener2 implements Response.ErrorListener {
    public final HangoutAdapter adapter;

    public HangoutErrorListener2(HangoutAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "FavouriteTripAdapter", adapter.context);
    }
}
