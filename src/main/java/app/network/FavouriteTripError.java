/*
 * Reports a failed request made for the custom-trip adapter by passing the error to MyUtils with
 * the tag "FavouriteTripAdapter" and the adapter's context. The adapter's list is not changed.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.CustomTripAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavouriteTripError implements Response.ErrorListener {

    public final CustomTripAdapter adapter;
    
    public FavouriteTripError(CustomTripAdapter a) {
        adapter = a;
    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FavouriteTripAdapter", adapter.context);
    }

}
