/*
 * Reports a failed like or unlike call from the festival adapter through MyUtils, using the
 * adapter's context; no dialog is involved here.
 */
package app.network.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryFestivalAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FestivalAdapterErrorListener implements Response.ErrorListener {
    public final CountryFestivalAdapter adapter;

    public FestivalAdapterErrorListener(CountryFestivalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CountryPlacesAdapter", this.adapter.context);
    }
}
