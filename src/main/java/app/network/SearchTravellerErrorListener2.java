/*
 * Volley error handler that shows a failed SearchTravellerAdapter request through MyUtils, under
 * the fixed tag "TAG" and the adapter's context; it does not dismiss a progress dialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SearchTravellerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTravellerErrorListener2 implements Response.ErrorListener {

    public final SearchTravellerAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", this.adapter.context);
    }

    public SearchTravellerErrorListener2(SearchTravellerAdapter searchTravellerAdapter) {
        this.adapter = searchTravellerAdapter;
    }
}
